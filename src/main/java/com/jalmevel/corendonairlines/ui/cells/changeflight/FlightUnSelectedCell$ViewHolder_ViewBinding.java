/*
 * Connects the twenty view fields of a FlightUnSelectedCell$ViewHolder to the views with matching
 * ids inside the row's root view. All the work happens in the constructor, which must finish
 * before the holder's bind reads any field. unbind leaves every field as it is.
 */
package com.jalmevel.corendonairlines.ui.cells.changeflight;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class FlightUnSelectedCell$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Each line looks up a view under source by id and passes it to castView with the expected
   * class, so the id must exist in the row layout and its view must have that class. The same
   * field description goes to both calls. Direct assignment to target's fields works because they
   * are package-private and this class is in their package.
   */
  public FlightUnSelectedCell$ViewHolder_ViewBinding(FlightUnSelectedCell$ViewHolder target,
      View source) {
    // submit is the only Button here, so the select_fare view must be a Button in the layout.
    target.submit = (Button) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.select_fare, "field 'submit'"), R.id.select_fare, "field 'submit'", Button.class);
    target.bestPrice = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.price_type, "field 'bestPrice'"), R.id.price_type, "field 'bestPrice'", TextView.class);
    target.departureCity = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.flight_departure_city, "field 'departureCity'"), R.id.flight_departure_city, "field 'departureCity'", TextView.class);
    target.departureAirport = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.flight_departure_airport, "field 'departureAirport'"), R.id.flight_departure_airport, "field 'departureAirport'", TextView.class);
    target.departureHour = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.flight_departure_hour, "field 'departureHour'"), R.id.flight_departure_hour, "field 'departureHour'", TextView.class);
    target.arrivalCity = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.flight_arrival_city, "field 'arrivalCity'"), R.id.flight_arrival_city, "field 'arrivalCity'", TextView.class);
    target.arrivalAirport = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.flight_arrival_airport, "field 'arrivalAirport'"), R.id.flight_arrival_airport, "field 'arrivalAirport'", TextView.class);
    target.arrivalHour = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.flight_arrival_hour, "field 'arrivalHour'"), R.id.flight_arrival_hour, "field 'arrivalHour'", TextView.class);
    // Of the price views hidden at the start of bind, price is the only one that bind can show
    // again.
    target.price = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.price, "field 'price'"), R.id.price, "field 'price'", TextView.class);
    target.duration = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.flight_duration, "field 'duration'"), R.id.flight_duration, "field 'duration'", TextView.class);
    target.flightNo = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.flight_no, "field 'flightNo'"), R.id.flight_no, "field 'flightNo'", TextView.class);
    target.lastSeat = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.last_seat, "field 'lastSeat'"), R.id.last_seat, "field 'lastSeat'", TextView.class);
    target.alternative = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.alternative, "field 'alternative'"), R.id.alternative, "field 'alternative'", TextView.class);
    target.exPrice = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.exPrice, "field 'exPrice'"), R.id.exPrice, "field 'exPrice'", TextView.class);
    target.perPassenger = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.perPassenger, "field 'perPassenger'"), R.id.perPassenger, "field 'perPassenger'", TextView.class);
    // circle1 and circle2 are the only ImageView fields; every other field apart from submit is a
    // TextView.
    target.circle1 = (ImageView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.circle1, "field 'circle1'"), R.id.circle1, "field 'circle1'", ImageView.class);
    target.circle2 = (ImageView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.circle2, "field 'circle2'"), R.id.circle2, "field 'circle2'", ImageView.class);
    target.campaign = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.campaign, "field 'campaign'"), R.id.campaign, "field 'campaign'", TextView.class);
    target.promo = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.promo, "field 'promo'"), R.id.promo, "field 'promo'", TextView.class);
    // The detail field is bound to the trip_detail id, so renaming either side means changing both
    // the BindView annotation and this line.
    target.detail = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.trip_detail, "field 'detail'"), R.id.trip_detail, "field 'detail'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is not kept, so there is nothing to clear.
  }
}
