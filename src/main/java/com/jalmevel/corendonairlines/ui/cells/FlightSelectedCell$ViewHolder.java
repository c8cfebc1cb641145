/*
 * Holds the views of a selected-flight row for a SimpleViewHolder list. It has no bind method, so
 * the code that fills the row writes to these package-private fields directly. The fields stay
 * null until FlightSelectedCell$ViewHolder_ViewBinding assigns them.
 */
package com.jalmevel.corendonairlines.ui.cells;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmevel.corendonairlines.R;

import com.jaychang.srv.SimpleViewHolder;

public class FlightSelectedCell$ViewHolder extends SimpleViewHolder {

    @BindView(R.id.route_way)
    TextView routeWay;
    @BindView(R.id.flight_departure_city)
    TextView departureCity;
    @BindView(R.id.flight_departure_airport)
    TextView departureAirport;
    @BindView(R.id.flight_departure_hour)
    TextView departureHour;
    @BindView(R.id.flight_arrival_city)
    TextView arrivalCity;
    @BindView(R.id.flight_arrival_airport)
    TextView arrivalAirport;
    @BindView(R.id.flight_arrival_hour)
    TextView arrivalHour;
    @BindView(R.id.flight_duration)
    TextView duration;
    @BindView(R.id.flight_no)
    TextView flightNo;
    @BindView(R.id.fare_type)
    TextView fareType;
    @BindView(R.id.change)
    TextView change;
    @BindView(R.id.edit_fare)
    TextView editFare;
    @BindView(R.id.circle1)
    ImageView circle1;
    @BindView(R.id.circle2)
    ImageView circle2;
    @BindView(R.id.trip_detail)
    TextView detail;

    /**
     * Passes the row view up to SimpleViewHolder and does no view lookup itself.
     */
    public FlightSelectedCell$ViewHolder(View view) {
        super(view);
    }
}
