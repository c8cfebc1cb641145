/*
 * ButterKnife binding. The constructor looks up each required view by id in the source view and
 * assigns it to the matching field of the target. A missing view, or one of the wrong type, throws
 * with the field name in the message.
 */
package com.jalmevel.corendonairlines.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevel.corendonairlines.R;

/** Binds the six text views of the flight info layout that setFlight fills. */
public class AncillarySelectionFlightView_ViewBinding implements Unbinder {

    public AncillarySelectionFlightView_ViewBinding(AncillarySelectionFlightView target, View source) {
        target.arrival_airport = Utils.findRequiredViewAsType(source, R.id.arrival_airport, "field 'arrival_airport'", TextView.class);
        target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
        target.departure_airport = Utils.findRequiredViewAsType(source, R.id.departure_airport, "field 'departure_airport'", TextView.class);
        target.from_hour = Utils.findRequiredViewAsType(source, R.id.from_hour, "field 'from_hour'", TextView.class);
        target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", TextView.class);
        target.to_hour = Utils.findRequiredViewAsType(source, R.id.to_hour, "field 'to_hour'", TextView.class);
    }

    /**
     * Nothing is cleared on unbind, so the target keeps its view references.
     */
    @Override
    public void unbind() {
    }
}
