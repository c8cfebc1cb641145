/*
 * Renders one passenger row of a booking change list: a title, an optional subtitle prefixed with
 * "+ ", a check box and, when the item asks for it, a tap handler. bind takes the check state from
 * a payload or from the item. It then installs a CancelPassengerClickListener whose action code
 * picks between the item's listener (0) and its flight change activity (1). That listener toggles
 * the box and writes the result back into the item.
 */
package com.jalmevel.corendonairlines.ui.cells.bookingmodify;

import com.jalmevel.corendonairlines.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bookingdetail.items.CancelPassengerItem;

import butterknife.BindView;

import java.util.List;

import adapter.BaseViewHolder;
import adapter.AdapterItem;

import utils.DimensionUtils;

public class CancelPassengerCell$ViewHolder extends BaseViewHolder {
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.ll_namesurname)
    LinearLayout llNameSurname;
    @BindView(R.id.subtitle)
    TextView subtitle;
    @BindView(R.id.title)
    TextView title;

    @Override
    public final void bind(AdapterItem cancelPassengerItem, List list) {
        CancelPassengerItem item = (CancelPassengerItem) cancelPassengerItem;
        this.title.setText(item.title);
        // subtitle must not be null; an empty string hides the view so no bare "+ " is shown.
        if (item.subtitle.isEmpty()) {
            this.subtitle.setVisibility(View.GONE);
        } else {
            this.subtitle.setVisibility(View.VISIBLE);
            this.subtitle.setText("+ " + item.subtitle);
        }
        // On a partial rebind the first payload is a Boolean that sets the box without reading
        // item.checked. A full bind has no payloads and uses the stored item state.
        if (!list.isEmpty()) {
            boolean booleanValue = ((Boolean) list.get(0)).booleanValue();
            this.checkbox.setChecked(booleanValue);
        } else {
            this.checkbox.setChecked(item.checked);
        }
        if (item.listener != null) {
            this.itemView.setOnClickListener(new CancelPassengerClickListener(this, item, 0));
        }
        // Both checks run independently and setOnClickListener keeps only the last listener, so
        // when both are set the flight change action (1) is the one that runs.
        if (item.flightChangeActivity != null) {
            this.itemView.setOnClickListener(new CancelPassengerClickListener(this, item, 1));
        }
        if (item.hideCheckbox) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and gravity 16 is
            // Gravity.CENTER_VERTICAL. With the box gone, the name block keeps an indent through a
            // left margin of dpToPx(16).
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            layoutParams.gravity = 16;
            layoutParams.leftMargin = DimensionUtils.dpToPx(this.llNameSurname.getContext(), 16);
            this.llNameSurname.setLayoutParams(layoutParams);
            this.checkbox.setVisibility(View.GONE);
        }
    }

    @Override
    public final void unbind(AdapterItem adapterItem) {
        CancelPassengerItem item = (CancelPassengerItem) adapterItem;
    }

    public CancelPassengerCell$ViewHolder(View view) {
        super(view);
    }
}
