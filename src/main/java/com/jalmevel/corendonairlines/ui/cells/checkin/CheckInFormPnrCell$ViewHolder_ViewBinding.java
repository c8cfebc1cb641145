/*
 * Fills a booking-reference form holder from its cell view in the constructor, with one required
 * lookup and cast per field. The ids do not share the field names, so the pairing written here,
 * not the names, decides which view each field controls. A missing id or a view that is not a
 * TextView fails the constructor.
 */
package com.jalmevel.corendonairlines.ui.cells.checkin;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;


import com.jalmevel.corendonairlines.R;

public class CheckInFormPnrCell$ViewHolder_ViewBinding
  implements Unbinder
{
  public CheckInFormPnrCell$ViewHolder_ViewBinding(CheckInFormPnrCell$ViewHolder holder, View view)
  {
    holder.pnr = ((TextView)Utils.castView(Utils.findRequiredView(view, R.id.pnr, "field 'pnr'"), R.id.pnr, "field 'pnr'", TextView.class));
    // departureAirport takes the view with the departure city id, while departureCode two lines
    // below takes the departure airport id.
    holder.departureAirport = ((TextView)Utils.castView(Utils.findRequiredView(view, R.id.flight_departure_city, "field 'departureAirport'"), R.id.flight_departure_city, "field 'departureAirport'", TextView.class));
    holder.arriveAirport = ((TextView)Utils.castView(Utils.findRequiredView(view, R.id.flight_arrival_city, "field 'arriveAirport'"), R.id.flight_arrival_city, "field 'arriveAirport'", TextView.class));
    holder.departureCode = ((TextView)Utils.castView(Utils.findRequiredView(view, R.id.flight_departure_airport, "field 'departureCode'"), R.id.flight_departure_airport, "field 'departureCode'", TextView.class));
    // arriveCode likewise takes the arrival airport id, while arriveAirport above takes the
    // arrival city id.
    holder.arriveCode = ((TextView)Utils.castView(Utils.findRequiredView(view, R.id.flight_arrival_airport, "field 'arriveCode'"), R.id.flight_arrival_airport, "field 'arriveCode'", TextView.class));
    holder.date = ((TextView)Utils.castView(Utils.findRequiredView(view, R.id.date, "field 'date'"), R.id.date, "field 'date'", TextView.class));
    holder.departureHour = ((TextView)Utils.castView(Utils.findRequiredView(view, R.id.flight_departure_hour, "field 'departureHour'"), R.id.flight_departure_hour, "field 'departureHour'", TextView.class));
    holder.arriveHour = ((TextView)Utils.castView(Utils.findRequiredView(view, R.id.flight_arrival_hour, "field 'arriveHour'"), R.id.flight_arrival_hour, "field 'arriveHour'", TextView.class));
    holder.duration = ((TextView)Utils.castView(Utils.findRequiredView(view, R.id.flight_duration, "field 'duration'"), R.id.flight_duration, "field 'duration'", TextView.class));
    // way is bound to the route-way id, not to an id that matches the field name.
    holder.way = ((TextView)Utils.castView(Utils.findRequiredView(view, R.id.route_way, "field 'way'"), R.id.route_way, "field 'way'", TextView.class));
    holder.fare = ((TextView)Utils.castView(Utils.findRequiredView(view, R.id.fare, "field 'fare'"), R.id.fare, "field 'fare'", TextView.class));
  }

    @Override
    public void unbind() {
    }
}
