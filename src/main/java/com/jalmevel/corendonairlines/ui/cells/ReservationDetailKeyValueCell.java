/*
 * Renders one SimpleItem as a key/value row in a SimpleCell list. onCreateViewHolder binds the
 * layout's views through ButterKnife. onBindViewHolder writes title and subtitle into the key and
 * value views, then derives visibility and colour from the item's flags.
 */
package com.jalmevel.corendonairlines.ui.cells;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.SimpleItem;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

public final class ReservationDetailKeyValueCell extends SimpleCell {
    public ReservationDetailKeyValueCell(Object model) {
        super(model);
    }

    @Override public final int getLayoutRes() {
        return R.layout.cell_reservation_detail_keyvalue;
    }

    @Override public final SimpleViewHolder onCreateViewHolder(ViewGroup parent, View itemView) {
        ReservationDetailKeyValueCell$ViewHolder vh = new ReservationDetailKeyValueCell$ViewHolder(itemView);
        ButterKnife.bind(vh, itemView);
        return vh;
    }

    @Override public final void onBindViewHolder(SimpleViewHolder viewHolder, int position, Context context, Object payloads) {
        ReservationDetailKeyValueCell$ViewHolder vh = (ReservationDetailKeyValueCell$ViewHolder) viewHolder;
        SimpleItem item = (SimpleItem) getItem();

        vh.key.setText(item.title);
        vh.value.setText(item.subtitle);

        // The enable flag only decides whether the divider line is shown.
        if (item.enable) {
            vh.line.setVisibility(View.VISIBLE);
        } else {
            vh.line.setVisibility(View.GONE);
        }

        // The selected flag picks the value colour: the discount colour when true, charcoalGrey80
        // otherwise.
        if (item.selected) {
            vh.value.setTextColor(context.getResources().getColor(R.color.discount));
        } else {
            vh.value.setTextColor(context.getResources().getColor(R.color.charcoalGrey80));
        }

        // The hidden check runs after the enable check, so it wins: a hidden item hides the line
        // even when enable is true. When the item is not hidden, the line keeps whatever the
        // enable check set.
        if (item.hidden) {
            vh.key.setVisibility(View.GONE);
            vh.value.setVisibility(View.GONE);
            vh.line.setVisibility(View.GONE);
        } else {
            vh.key.setVisibility(View.VISIBLE);
            vh.value.setVisibility(View.VISIBLE);
        }

        // The subtitle is reset to GONE first so a reused holder does not keep an earlier item's
        // text. It is shown again only when icon_left is non-null, and it displays that text.
        vh.subtitle.setVisibility(View.GONE);
        if (item.icon_left != null) {
            vh.subtitle.setText(item.icon_left);
            vh.subtitle.setVisibility(View.VISIBLE);
        }
    }
}
