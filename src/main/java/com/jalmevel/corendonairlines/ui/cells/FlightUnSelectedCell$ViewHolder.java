/*
 * Holds the views of an unselected-flight row for a SimpleViewHolder list: a select button, price
 * and fare labels, route and timing texts, and two image circles. It has no bind logic, so the
 * code that fills the row writes to these fields directly. The fields stay null until
 * FlightUnSelectedCell$ViewHolder_ViewBinding assigns them.
 */
package com.jalmevel.corendonairlines.ui.cells;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmevel.corendonairlines.R;

import com.jaychang.srv.SimpleViewHolder;

public class FlightUnSelectedCell$ViewHolder extends SimpleViewHolder {
    /**
     * This is the only Button among the holder's views; the binding casts it to Button, not
     * TextView.
     */
    @BindView(R.id.select_fare)
    Button submit;
    /**
     * Bound to the price_type id, not to the price id used by the price field.
     */
    @BindView(R.id.price_type)
    TextView bestPrice;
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
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.flight_duration)
    TextView duration;
    @BindView(R.id.flight_no)
    TextView flightNo;
    @BindView(R.id.last_seat)
    TextView lastSeat;
    @BindView(R.id.alternative)
    TextView alternative;
    @BindView(R.id.exPrice)
    TextView exPrice;
    @BindView(R.id.perPassenger)
    TextView perPassenger;
    @BindView(R.id.circle1)
    ImageView circle1;
    @BindView(R.id.circle2)
    ImageView circle2;
    @BindView(R.id.campaign)
    TextView campaign;
    @BindView(R.id.promo)
    TextView promo;
    @BindView(R.id.trip_detail)
    TextView detail;

    /**
     * Only hands the view up to SimpleViewHolder.
     */
    public FlightUnSelectedCell$ViewHolder(View view) {
        super(view);
    }
}
