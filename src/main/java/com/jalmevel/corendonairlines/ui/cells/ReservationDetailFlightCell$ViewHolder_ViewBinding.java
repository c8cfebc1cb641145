/*
 * Fills all eleven TextView fields of a ReservationDetailFlightCell$ViewHolder from the row view.
 * Each line looks the id up with findOptionalView. It then hands that result, the same id, a label
 * naming the field and TextView.class to findRequiredView, and stores the returned view on the
 * holder.
 */
package com.jalmevel.corendonairlines.ui.cells;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.ViewBindingUtils;

import com.jalmevel.corendonairlines.R;

public class ReservationDetailFlightCell$ViewHolder_ViewBinding implements Unbinder {
  public ReservationDetailFlightCell$ViewHolder_ViewBinding(
      ReservationDetailFlightCell$ViewHolder target, View source) {
    // Trip way, fare type and date are filled first here, although date is declared last in the
    // holder.
    target.tripWay = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.trip_way, "field 'tripWay'"), R.id.trip_way, "field 'tripWay'", TextView.class);
    target.fareType = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.fare_type, "field 'fareType'"), R.id.fare_type, "field 'fareType'", TextView.class);
    target.date = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.date, "field 'date'"), R.id.date, "field 'date'", TextView.class);
    // The departure and arrival fields drop the flight_ prefix of their ids, so
    // flight_departure_code fills departureCode. A renamed id must change in both places on its
    // line.
    target.departureCode = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.flight_departure_code, "field 'departureCode'"), R.id.flight_departure_code, "field 'departureCode'", TextView.class);
    target.departureAirport = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.flight_departure_airport, "field 'departureAirport'"), R.id.flight_departure_airport, "field 'departureAirport'", TextView.class);
    target.departureHour = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.flight_departure_hour, "field 'departureHour'"), R.id.flight_departure_hour, "field 'departureHour'", TextView.class);
    target.arrivalCode = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.flight_arrival_code, "field 'arrivalCode'"), R.id.flight_arrival_code, "field 'arrivalCode'", TextView.class);
    target.arrivalAirport = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.flight_arrival_airport, "field 'arrivalAirport'"), R.id.flight_arrival_airport, "field 'arrivalAirport'", TextView.class);
    target.arrivalHour = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.flight_arrival_hour, "field 'arrivalHour'"), R.id.flight_arrival_hour, "field 'arrivalHour'", TextView.class);
    // Duration and flight number close the set, read from flight_duration and flight_number.
    target.duration = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.flight_duration, "field 'duration'"), R.id.flight_duration, "field 'duration'", TextView.class);
    target.flightNumber = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.flight_number, "field 'flightNumber'"), R.id.flight_number, "field 'flightNumber'", TextView.class);
  }

  /**
   * Unbind leaves all eleven fields set.
   */
  @Override
  public void unbind() {
  }
}
