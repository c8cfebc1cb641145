/*
 * Assigns the name and checkbox fields of an SBMTravellerCell4TicketSafe$ViewHolder from the item
 * view as soon as it is constructed.
 */
package com.jalmevel.corendonairlines.ui.cells;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;


import com.jalmevel.corendonairlines.R;

public class SBMTravellerCell4TicketSafe$ViewHolder_ViewBinding implements Unbinder {

    public SBMTravellerCell4TicketSafe$ViewHolder_ViewBinding(SBMTravellerCell4TicketSafe$ViewHolder holder, View view) {

        holder.name = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);

        // Throws if R.id.checkbox is missing from the layout or is not a CheckBox, so the layout
        // and the holder must agree.
        holder.checkbox = (CheckBox) Utils.castView(Utils.findRequiredView(view, R.id.checkbox, "field 'checkbox'"), R.id.checkbox, "field 'checkbox'", CheckBox.class);
    }

    @Override
    public void unbind() {
    }
}
