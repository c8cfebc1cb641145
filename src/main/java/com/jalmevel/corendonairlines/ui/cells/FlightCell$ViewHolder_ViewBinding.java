/*
 * Finds each view that FlightCell$ViewHolder needs inside a row and stores it in the holder's
 * package-private fields. Each lookup goes through Utils.findRequiredView, which throws an
 * exception naming the field when the id is missing from the layout. It then goes through
 * Utils.castView, which throws when the view is not the expected class. A layout that drops or
 * retypes one of these ids therefore fails when the holder is set up, not later inside bind.
 */
package com.jalmevel.corendonairlines.ui.cells;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;


public class FlightCell$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Runs once per holder and before bind. All eleven lookups are scoped to source, the row's root
   * view, so the same ids in other rows never collide.
   */
  public FlightCell$ViewHolder_ViewBinding(FlightCell$ViewHolder target, View source) {
    target.tripWay = Utils.castView(Utils.findRequiredView(source, R.id.route_way, "field 'tripWay'"), R.id.route_way, "field 'tripWay'", TextView.class);
    target.date = Utils.castView(Utils.findRequiredView(source, R.id.date, "field 'date'"), R.id.date, "field 'date'", TextView.class);
    target.fareType = Utils.castView(Utils.findRequiredView(source, R.id.fare_type, "field 'fareType'"), R.id.fare_type, "field 'fareType'", TextView.class);
    target.departureAirport = Utils.castView(Utils.findRequiredView(source, R.id.departure_airport, "field 'departureAirport'"), R.id.departure_airport, "field 'departureAirport'", TextView.class);
    target.departureCode = Utils.castView(Utils.findRequiredView(source, R.id.departure_code, "field 'departureCode'"), R.id.departure_code, "field 'departureCode'", TextView.class);
    target.departureHour = Utils.castView(Utils.findRequiredView(source, R.id.departure_hour, "field 'departureHour'"), R.id.departure_hour, "field 'departureHour'", TextView.class);
    target.arrivalAirport = Utils.castView(Utils.findRequiredView(source, R.id.arrival_airport, "field 'arrivalAirport'"), R.id.arrival_airport, "field 'arrivalAirport'", TextView.class);
    target.arrivalCode = Utils.castView(Utils.findRequiredView(source, R.id.arrival_code, "field 'arrivalCode'"), R.id.arrival_code, "field 'arrivalCode'", TextView.class);
    target.arrivalHour = Utils.castView(Utils.findRequiredView(source, R.id.arrival_hour, "field 'arrivalHour'"), R.id.arrival_hour, "field 'arrivalHour'", TextView.class);
    target.duration = Utils.castView(Utils.findRequiredView(source, R.id.duration, "field 'duration'"), R.id.duration, "field 'duration'", TextView.class);
    // The direct field is filled here, although bind never writes to it.
    target.direct = Utils.castView(Utils.findRequiredView(source, R.id.direct, "field 'direct'"), R.id.direct, "field 'direct'", TextView.class);
  }

  /**
   * Leaves every holder field pointing at its view; no reference is cleared.
   */
  @Override
  public void unbind() {
  }
}
