/*
 * Fills the fifteen fields of FlightSelectedCell$ViewHolder from a row view. Each field is found
 * by id under source and cast to its declared class. A missing id or a wrong view type throws at
 * once, and the message names the field. Every view is required, so a layout used with this holder
 * must contain all fifteen ids. The views must also have matching types: thirteen TextViews and
 * two ImageViews.
 */
package com.jalmevel.corendonairlines.ui.cells;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;


public class FlightSelectedCell$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Must complete before any code reads the holder's fields; a half-built holder is never
   * returned, because the first failed lookup throws.
   */
  public FlightSelectedCell$ViewHolder_ViewBinding(FlightSelectedCell$ViewHolder target, View source) {
    // route_way is also an id in FlightCell's row, but each lookup is limited to source, so the
    // shared id does not clash.
    target.routeWay = Utils.castView(Utils.findRequiredView(source, R.id.route_way, "field 'routeWay'"), R.id.route_way, "field 'routeWay'", TextView.class);
    // These ids carry a flight_ prefix, unlike FlightCell's departure_ ids, so the two holders
    // cannot be pointed at the same layout.
    target.departureCity = Utils.castView(Utils.findRequiredView(source, R.id.flight_departure_city, "field 'departureCity'"), R.id.flight_departure_city, "field 'departureCity'", TextView.class);
    target.departureAirport = Utils.castView(Utils.findRequiredView(source, R.id.flight_departure_airport, "field 'departureAirport'"), R.id.flight_departure_airport, "field 'departureAirport'", TextView.class);
    target.departureHour = Utils.castView(Utils.findRequiredView(source, R.id.flight_departure_hour, "field 'departureHour'"), R.id.flight_departure_hour, "field 'departureHour'", TextView.class);
    target.arrivalCity = Utils.castView(Utils.findRequiredView(source, R.id.flight_arrival_city, "field 'arrivalCity'"), R.id.flight_arrival_city, "field 'arrivalCity'", TextView.class);
    target.arrivalAirport = Utils.castView(Utils.findRequiredView(source, R.id.flight_arrival_airport, "field 'arrivalAirport'"), R.id.flight_arrival_airport, "field 'arrivalAirport'", TextView.class);
    target.arrivalHour = Utils.castView(Utils.findRequiredView(source, R.id.flight_arrival_hour, "field 'arrivalHour'"), R.id.flight_arrival_hour, "field 'arrivalHour'", TextView.class);
    target.duration = Utils.castView(Utils.findRequiredView(source, R.id.flight_duration, "field 'duration'"), R.id.flight_duration, "field 'duration'", TextView.class);
    target.flightNo = Utils.castView(Utils.findRequiredView(source, R.id.flight_no, "field 'flightNo'"), R.id.flight_no, "field 'flightNo'", TextView.class);
    target.fareType = Utils.castView(Utils.findRequiredView(source, R.id.fare_type, "field 'fareType'"), R.id.fare_type, "field 'fareType'", TextView.class);
    target.change = Utils.castView(Utils.findRequiredView(source, R.id.change, "field 'change'"), R.id.change, "field 'change'", TextView.class);
    target.editFare = Utils.castView(Utils.findRequiredView(source, R.id.edit_fare, "field 'editFare'"), R.id.edit_fare, "field 'editFare'", TextView.class);
    // circle1 and circle2 are cast to ImageView; if the layout declares either one as another view
    // class, this line throws.
    target.circle1 = Utils.castView(Utils.findRequiredView(source, R.id.circle1, "field 'circle1'"), R.id.circle1, "field 'circle1'", ImageView.class);
    target.circle2 = Utils.castView(Utils.findRequiredView(source, R.id.circle2, "field 'circle2'"), R.id.circle2, "field 'circle2'", ImageView.class);
    // The field is named detail but its id is trip_detail. Error text quotes the field name, so
    // search the layout for trip_detail.
    target.detail = Utils.castView(Utils.findRequiredView(source, R.id.trip_detail, "field 'detail'"), R.id.trip_detail, "field 'detail'", TextView.class);
  }

  /**
   * Holds no listeners or references to release, so the fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}
