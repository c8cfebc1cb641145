/*
 * Draws the expandable header of a passenger list from a DividerItem. The expanded flag picks both
 * the arrow direction and the card's background colour.
 */
package com.jalmevel.corendonairlines.ui.cells;

import adapter.AdapterItem;
import adapter.BaseViewHolder;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.jalmevel.corendonairlines.R;

import java.util.List;

import rows.DividerItem;

public class PassengersHeaderCell$ViewHolder extends BaseViewHolder {
    public PassengersHeaderCell$ViewHolder(View itemView) {
        super(itemView);
    }

    @BindView(R.id.arrow) ImageView arrow;

    @BindView(R.id.card) CardView card;

    @Override
    public final void bind(AdapterItem italic, List payloads) {
        DividerItem item = (DividerItem) italic;

        Context context = card.getContext();

        // Expanded gives an up arrow on charcoalGrey10, and collapsed gives a down arrow on white.
        // Both branches set both views, so no state from an earlier bind of this holder remains.
        if (item.expanded) {
            arrow.setImageResource(R.drawable.ic_arrow_toggle_up);
            card.setCardBackgroundColor(context.getResources().getColor(R.color.charcoalGrey10));
        } else {
            arrow.setImageResource(R.drawable.ic_arrow_toggle_down);
            card.setCardBackgroundColor(context.getResources().getColor(R.color.white));
        }


    }

    @Override
    public final void unbind(AdapterItem italic) {
        DividerItem item = (DividerItem) italic;

    }
}
