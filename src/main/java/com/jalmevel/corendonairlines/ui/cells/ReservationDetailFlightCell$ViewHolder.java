/*
 * Holds the eleven text views of a reservation flight detail row and has no bind logic of its own.
 * The views run from trip way and fare type, through departure and arrival code, airport and hour,
 * to duration, flight number and date.
 */
package com.jalmevel.corendonairlines.ui.cells;

import cells.CellViewHolder;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmevel.corendonairlines.R;


public class ReservationDetailFlightCell$ViewHolder extends CellViewHolder {
    /**
     * These fields are package-private so that the binding class can assign them.
     */
    @BindView(R.id.trip_way) TextView tripWay;
    @BindView(R.id.fare_type) TextView fareType;
    @BindView(R.id.flight_departure_code) TextView departureCode;
    @BindView(R.id.flight_departure_airport) TextView departureAirport;
    @BindView(R.id.flight_departure_hour) TextView departureHour;
    @BindView(R.id.flight_arrival_code) TextView arrivalCode;
    @BindView(R.id.flight_arrival_airport) TextView arrivalAirport;
    @BindView(R.id.flight_arrival_hour) TextView arrivalHour;
    @BindView(R.id.flight_duration) TextView duration;
    @BindView(R.id.flight_number) TextView flightNumber;
    @BindView(R.id.date)
    TextView date;

    public ReservationDetailFlightCell$ViewHolder(View itemView) {
        super(itemView);
    }
}
