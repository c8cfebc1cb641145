/*
 * Custom layout that inflates the ancillary flight info row, binds its six text fields with
 * ButterKnife, and fills them from one AncillaryFlight. The fields are bound only in the
 * constructor, so loadFlight and setFlight depend on construction having finished.
 */
package com.jalmevel.corendonairlines.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryFlight;

public class AncillarySelectionFlightView extends ConstraintLayout {
    @BindView(R.id.arrival_airport)
    TextView arrival_airport;
    @BindView(R.id.day)
    TextView day;
    @BindView(R.id.departure_airport)
    TextView departure_airport;
    @BindView(R.id.from_hour)
    TextView from_hour;
    @BindView(R.id.month)
    TextView month;
    @BindView(R.id.to_hour)
    TextView to_hour;

    public AncillarySelectionFlightView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflation has to come before ButterKnife.bind, because binding looks up these ids in the
        // view hierarchy that inflation has just added to this layout.
        View.inflate(getContext(), R.layout.ancillary_selection_flight_info, this);
        ButterKnife.bind(this, this);
    }

    public final void loadFlight(AncillaryFlight ancillaryFlight) {
        // loadFlight only forwards to setFlight, so both produce the same display.
        setFlight(ancillaryFlight);
    }

    public final void setFlight(AncillaryFlight ancillaryFlight) {
        // The date parts and hours come from AncillaryFlight helper methods, while the city names
        // are read straight from its fields. Passing a null flight throws here.
        month.setText(ancillaryFlight.month());
        day.setText(ancillaryFlight.day());
        departure_airport.setText(ancillaryFlight.DepartureCityName);
        arrival_airport.setText(ancillaryFlight.ArriveCityName);
        from_hour.setText(ancillaryFlight.fromHour());
        to_hour.setText(ancillaryFlight.toHour());
    }
}
