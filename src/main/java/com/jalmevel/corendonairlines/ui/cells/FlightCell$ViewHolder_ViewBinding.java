package com.jalmevel.corendonairlines.ui.cells;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

import b2.c_2;

/**
 * Looks up each annotated view by id and casts it to the field type; the field-name string only
 * labels the error raised when a view is missing or of the wrong type.
 */
public class FlightCell$ViewHolder_ViewBinding implements Unbinder {
  public FlightCell$ViewHolder_ViewBinding(FlightCell$ViewHolder target, View source) {
    // The layout must contain every id below, or construction fails before the holder is usable.
    target.tripWay = c_2.a(c_2.b(source, R.id.route_way, "field 'tripWay'"), R.id.route_way, "field 'tripWay'", TextView.class);
    target.date = c_2.a(c_2.b(source, R.id.date, "field 'date'"), R.id.date, "field 'date'", TextView.class);
    target.fareType = c_2.a(c_2.b(source, R.id.fare_type, "field 'fareType'"), R.id.fare_type, "field 'fareType'", TextView.class);
    target.departureAirport = c_2.a(c_2.b(source, R.id.departure_airport, "field 'departureAirport'"), R.id.departure_airport, "field 'departureAirport'", TextView.class);
    target.departureCode = c_2.a(c_2.b(source, R.id.departure_code, "field 'departureCode'"), R.id.departure_code, "field 'departureCode'", TextView.class);
    target.departureHour = c_2.a(c_2.b(source, R.id.departure_hour, "field 'departureHour'"), R.id.departure_hour, "field 'departureHour'", TextView.class);
    target.arrivalAirport = c_2.a(c_2.b(source, R.id.arrival_airport, "field 'arrivalAirport'"), R.id.arrival_airport, "field 'arrivalAirport'", TextView.class);
    target.arrivalCode = c_2.a(c_2.b(source, R.id.arrival_code, "field 'arrivalCode'"), R.id.arrival_code, "field 'arrivalCode'", TextView.class);
    target.arrivalHour = c_2.a(c_2.b(source, R.id.arrival_hour, "field 'arrivalHour'"), R.id.arrival_hour, "field 'arrivalHour'", TextView.class);
    target.duration = c_2.a(c_2.b(source, R.id.duration, "field 'duration'"), R.id.duration, "field 'duration'", TextView.class);
    target.direct = c_2.a(c_2.b(source, R.id.direct, "field 'direct'"), R.id.direct, "field 'direct'", TextView.class);
  }

  /**
   * Left empty, so the target keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
