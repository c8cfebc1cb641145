/*
 * Looks up the three airport TextViews by id in the row view and assigns them to the holder's
 * fields. findRequiredView fails when an id is missing from the layout, and the quoted field name
 * identifies the field in that error.
 */
package com.jalmevel.corendonairlines.ui.cells.airport;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;


import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class AirportCell$ViewHolder_ViewBinding implements Unbinder {
    public AirportCell$ViewHolder_ViewBinding(AirportCell$ViewHolder viewHolder, View view) {
        viewHolder.airportName = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.airport, "field 'airportName'"), R.id.airport, "field 'airportName'", TextView.class);
        viewHolder.airportCode = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.code, "field 'airportCode'"), R.id.code, "field 'airportCode'", TextView.class);
        viewHolder.city = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.city, "field 'city'"), R.id.city, "field 'city'", TextView.class);
    }

    /**
     * Nothing is released, so the holder's fields stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}
