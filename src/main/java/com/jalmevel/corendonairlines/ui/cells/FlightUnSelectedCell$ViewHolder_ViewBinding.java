/*
 * Fills all twenty fields of FlightUnSelectedCell$ViewHolder by looking each id up under source
 * and casting the result. A missing id throws with the field named in the message, and so does a
 * view of the wrong class. Every view is required, so a layout for this row must hold each id
 * below. The route, hour, duration, flight number, circle and trip_detail ids match those in
 * FlightSelectedCell's binding. Rows of both kinds can therefore keep those parts of their layouts
 * alike.
 */
package com.jalmevel.corendonairlines.ui.cells;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;


public class FlightUnSelectedCell$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Must finish before the holder's fields are read. The first failing lookup throws, so no holder
   * with some fields still null is ever returned.
   */
  public FlightUnSelectedCell$ViewHolder_ViewBinding(FlightUnSelectedCell$ViewHolder target, View source) {
    // select_fare must be a Button, or a subclass of it, in the layout; a plain TextView there
    // makes castView throw.
    target.submit = Utils.castView(Utils.findRequiredView(source, R.id.select_fare, "field 'submit'"), R.id.select_fare, "field 'submit'", Button.class);
    // The field name and id differ (bestPrice and price_type); lookup depends only on the id.
    target.bestPrice = Utils.castView(Utils.findRequiredView(source, R.id.price_type, "field 'bestPrice'"), R.id.price_type, "field 'bestPrice'", TextView.class);
    target.departureCity = Utils.castView(Utils.findRequiredView(source, R.id.flight_departure_city, "field 'departureCity'"), R.id.flight_departure_city, "field 'departureCity'", TextView.class);
    target.departureAirport = Utils.castView(Utils.findRequiredView(source, R.id.flight_departure_airport, "field 'departureAirport'"), R.id.flight_departure_airport, "field 'departureAirport'", TextView.class);
    target.departureHour = Utils.castView(Utils.findRequiredView(source, R.id.flight_departure_hour, "field 'departureHour'"), R.id.flight_departure_hour, "field 'departureHour'", TextView.class);
    target.arrivalCity = Utils.castView(Utils.findRequiredView(source, R.id.flight_arrival_city, "field 'arrivalCity'"), R.id.flight_arrival_city, "field 'arrivalCity'", TextView.class);
    target.arrivalAirport = Utils.castView(Utils.findRequiredView(source, R.id.flight_arrival_airport, "field 'arrivalAirport'"), R.id.flight_arrival_airport, "field 'arrivalAirport'", TextView.class);
    target.arrivalHour = Utils.castView(Utils.findRequiredView(source, R.id.flight_arrival_hour, "field 'arrivalHour'"), R.id.flight_arrival_hour, "field 'arrivalHour'", TextView.class);
    // price and price_type are separate ids, so each needs its own view in the layout.
    target.price = Utils.castView(Utils.findRequiredView(source, R.id.price, "field 'price'"), R.id.price, "field 'price'", TextView.class);
    target.duration = Utils.castView(Utils.findRequiredView(source, R.id.flight_duration, "field 'duration'"), R.id.flight_duration, "field 'duration'", TextView.class);
    target.flightNo = Utils.castView(Utils.findRequiredView(source, R.id.flight_no, "field 'flightNo'"), R.id.flight_no, "field 'flightNo'", TextView.class);
    target.lastSeat = Utils.castView(Utils.findRequiredView(source, R.id.last_seat, "field 'lastSeat'"), R.id.last_seat, "field 'lastSeat'", TextView.class);
    target.alternative = Utils.castView(Utils.findRequiredView(source, R.id.alternative, "field 'alternative'"), R.id.alternative, "field 'alternative'", TextView.class);
    // Ids are matched exactly as written, so exPrice and perPassenger must keep this camel case in
    // the layout.
    target.exPrice = Utils.castView(Utils.findRequiredView(source, R.id.exPrice, "field 'exPrice'"), R.id.exPrice, "field 'exPrice'", TextView.class);
    target.perPassenger = Utils.castView(Utils.findRequiredView(source, R.id.perPassenger, "field 'perPassenger'"), R.id.perPassenger, "field 'perPassenger'", TextView.class);
    // circle1 and circle2 are the two ImageViews here; all the other views except the Button are
    // cast to TextView.
    target.circle1 = Utils.castView(Utils.findRequiredView(source, R.id.circle1, "field 'circle1'"), R.id.circle1, "field 'circle1'", ImageView.class);
    target.circle2 = Utils.castView(Utils.findRequiredView(source, R.id.circle2, "field 'circle2'"), R.id.circle2, "field 'circle2'", ImageView.class);
    target.campaign = Utils.castView(Utils.findRequiredView(source, R.id.campaign, "field 'campaign'"), R.id.campaign, "field 'campaign'", TextView.class);
    target.promo = Utils.castView(Utils.findRequiredView(source, R.id.promo, "field 'promo'"), R.id.promo, "field 'promo'", TextView.class);
    // The field is named detail but its id is trip_detail, as in the selected-row binding.
    target.detail = Utils.castView(Utils.findRequiredView(source, R.id.trip_detail, "field 'detail'"), R.id.trip_detail, "field 'detail'", TextView.class);
  }

  /**
   * Releases nothing, so the fields stay set after this call.
   */
  @Override
  public void unbind() {
  }
}
