package com.jalmevel.corendonairlines.ui.cells;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.jalmevel.corendonairlines.R;

/**
 * Wires the eleven text views of a flight detail row by resource id.
 */
public class ReservationDetailFlightCell$ViewHolder_ViewBinding implements Unbinder {
  public ReservationDetailFlightCell$ViewHolder_ViewBinding(
      ReservationDetailFlightCell$ViewHolder target, View source) {
    // Every field here goes through the required lookup, unlike the optional line in the key-value
    // row. The layout must therefore contain all eleven ids.
    target.tripWay = Utils.castView(Utils.findRequiredView(source, R.id.trip_way, "field 'tripWay'"), R.id.trip_way, "field 'tripWay'", TextView.class);
    target.fareType = Utils.castView(Utils.findRequiredView(source, R.id.fare_type, "field 'fareType'"), R.id.fare_type, "field 'fareType'", TextView.class);
    // Order of lookups does not matter; each field is assigned independently from the same source
    // view.
    target.date = Utils.castView(Utils.findRequiredView(source, R.id.date, "field 'date'"), R.id.date, "field 'date'", TextView.class);
    target.departureCode = Utils.castView(Utils.findRequiredView(source, R.id.flight_departure_code, "field 'departureCode'"), R.id.flight_departure_code, "field 'departureCode'", TextView.class);
    target.departureAirport = Utils.castView(Utils.findRequiredView(source, R.id.flight_departure_airport, "field 'departureAirport'"), R.id.flight_departure_airport, "field 'departureAirport'", TextView.class);
    target.departureHour = Utils.castView(Utils.findRequiredView(source, R.id.flight_departure_hour, "field 'departureHour'"), R.id.flight_departure_hour, "field 'departureHour'", TextView.class);
    target.arrivalCode = Utils.castView(Utils.findRequiredView(source, R.id.flight_arrival_code, "field 'arrivalCode'"), R.id.flight_arrival_code, "field 'arrivalCode'", TextView.class);
    target.arrivalAirport = Utils.castView(Utils.findRequiredView(source, R.id.flight_arrival_airport, "field 'arrivalAirport'"), R.id.flight_arrival_airport, "field 'arrivalAirport'", TextView.class);
    target.arrivalHour = Utils.castView(Utils.findRequiredView(source, R.id.flight_arrival_hour, "field 'arrivalHour'"), R.id.flight_arrival_hour, "field 'arrivalHour'", TextView.class);
    target.duration = Utils.castView(Utils.findRequiredView(source, R.id.flight_duration, "field 'duration'"), R.id.flight_duration, "field 'duration'", TextView.class);
    target.flightNumber = Utils.castView(Utils.findRequiredView(source, R.id.flight_number, "field 'flightNumber'"), R.id.flight_number, "field 'flightNumber'", TextView.class);
  }

  /**
   * Nothing is held here, so unbinding has nothing to clear.
   */
  @Override
  public void unbind() {
  }
}
