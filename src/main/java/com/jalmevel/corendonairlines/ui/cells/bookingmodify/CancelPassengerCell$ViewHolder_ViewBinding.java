/*
 * Looks up each widget of the passenger row by id and assigns it to the matching view holder
 * field, so the fields are set before bind runs. Utils.findRequiredView raises an error naming the
 * quoted field when the id is missing from the layout. Utils.castView does the same when the view
 * is not of the expected class. unbind leaves the fields as they are.
 */
package com.jalmevel.corendonairlines.ui.cells.bookingmodify;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevel.corendonairlines.R;

public class CancelPassengerCell$ViewHolder_ViewBinding implements Unbinder {
    public CancelPassengerCell$ViewHolder_ViewBinding(CancelPassengerCell$ViewHolder cancelPassengerCell$ViewHolder, View view) {
        cancelPassengerCell$ViewHolder.title = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        cancelPassengerCell$ViewHolder.subtitle = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.subtitle, "field 'subtitle'"), R.id.subtitle, "field 'subtitle'", TextView.class);
        cancelPassengerCell$ViewHolder.checkbox = (CheckBox) Utils.castView(Utils.findRequiredView(view, R.id.checkbox, "field 'checkbox'"), R.id.checkbox, "field 'checkbox'", CheckBox.class);
        cancelPassengerCell$ViewHolder.llNameSurname = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.ll_namesurname, "field 'llNameSurname'"), R.id.ll_namesurname, "field 'llNameSurname'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
