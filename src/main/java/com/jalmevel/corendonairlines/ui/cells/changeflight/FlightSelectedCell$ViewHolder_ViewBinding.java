/*
 * Connects a FlightSelectedCell$ViewHolder to its layout. The constructor finds each of the
 * holder's bound views in source by the id from its @BindView annotation, casts it to the field's
 * widget type and assigns it. Every lookup goes through ViewBindingUtils.findOptionalView and then
 * findRequiredView, both given the same id and a description of the target field. bind uses every
 * field assigned here, so this constructor has to run before the holder is first bound.
 */
package com.jalmevel.corendonairlines.ui.cells.changeflight;

import android.view.View;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class FlightSelectedCell$ViewHolder_ViewBinding implements Unbinder {
	@Override
	public void unbind() {

	}

	/**
	 * The ids here must match the holder's annotations one for one. route_way and fare_type are
	 * the same ids the other change-flight cells use, each resolved within its own source view.
	 */
	public FlightSelectedCell$ViewHolder_ViewBinding(FlightSelectedCell$ViewHolder target, View source) {

		// The description strings name the Java field, not the layout id; for example,
		// R.id.trip_detail is described as "field 'detail'".
		target.routeWay = (android.widget.TextView) ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.route_way, "field 'routeWay'"), R.id.route_way, "field 'routeWay'", android.widget.TextView.class);
		target.departureCity = (android.widget.TextView) ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.flight_departure_city, "field 'departureCity'"), R.id.flight_departure_city, "field 'departureCity'", android.widget.TextView.class);
		target.departureAirport = (android.widget.TextView) ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.flight_departure_airport, "field 'departureAirport'"), R.id.flight_departure_airport, "field 'departureAirport'", android.widget.TextView.class);
		target.departureHour = (android.widget.TextView) ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.flight_departure_hour, "field 'departureHour'"), R.id.flight_departure_hour, "field 'departureHour'", android.widget.TextView.class);
		target.arrivalCity = (android.widget.TextView) ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.flight_arrival_city, "field 'arrivalCity'"), R.id.flight_arrival_city, "field 'arrivalCity'", android.widget.TextView.class);
		target.arrivalAirport = (android.widget.TextView) ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.flight_arrival_airport, "field 'arrivalAirport'"), R.id.flight_arrival_airport, "field 'arrivalAirport'", android.widget.TextView.class);
		target.arrivalHour = (android.widget.TextView) ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.flight_arrival_hour, "field 'arrivalHour'"), R.id.flight_arrival_hour, "field 'arrivalHour'", android.widget.TextView.class);
		target.duration = (android.widget.TextView) ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.flight_duration, "field 'duration'"), R.id.flight_duration, "field 'duration'", android.widget.TextView.class);
		target.flightNo = (android.widget.TextView) ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.flight_no, "field 'flightNo'"), R.id.flight_no, "field 'flightNo'", android.widget.TextView.class);
		target.fareType = (android.widget.TextView) ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.fare_type, "field 'fareType'"), R.id.fare_type, "field 'fareType'", android.widget.TextView.class);
		target.change = (android.widget.TextView) ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.change, "field 'change'"), R.id.change, "field 'change'", android.widget.TextView.class);
		target.editFare = (android.widget.TextView) ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.edit_fare, "field 'editFare'"), R.id.edit_fare, "field 'editFare'", android.widget.TextView.class);
		// Both circles are ImageViews, so they are cast to and checked against ImageView.class
		// rather than TextView.class.
		target.circle1 = (android.widget.ImageView) ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.circle1, "field 'circle1'"), R.id.circle1, "field 'circle1'", android.widget.ImageView.class);
		target.circle2 = (android.widget.ImageView) ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.circle2, "field 'circle2'"), R.id.circle2, "field 'circle2'", android.widget.ImageView.class);
		target.detail = (android.widget.TextView) ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.trip_detail, "field 'detail'"), R.id.trip_detail, "field 'detail'", android.widget.TextView.class);
	}


}
