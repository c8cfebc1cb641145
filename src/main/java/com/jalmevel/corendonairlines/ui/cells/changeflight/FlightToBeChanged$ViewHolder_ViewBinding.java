package com.jalmevel.corendonairlines.ui.cells.changeflight;

import android.view.View;

import b2.ViewBindingUtils;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

/**
 * Binds the FlightToBeChanged holder's fields to views; unbind releases nothing.
 */
public class FlightToBeChanged$ViewHolder_ViewBinding implements Unbinder {
	@Override
	public void unbind() {

	}

	public FlightToBeChanged$ViewHolder_ViewBinding(FlightToBeChanged$ViewHolder target, View source) {

		// caption_date is the only id unique to this cell; the other ids match those of
		// ChangeFlightCell.
		target.captionDate = (android.widget.TextView) ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.ViewIds.caption_date, "field 'captionDate'"), R.ViewIds.caption_date, "field 'captionDate'", android.widget.TextView.class);
		// The tripWay field binds to the route_way id.
		target.tripWay = (android.widget.TextView) ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.ViewIds.route_way, "field 'tripWay'"), R.ViewIds.route_way, "field 'tripWay'", android.widget.TextView.class);
		target.date = (android.widget.TextView) ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.ViewIds.date, "field 'date'"), R.ViewIds.date, "field 'date'", android.widget.TextView.class);
		target.fareType = (android.widget.TextView) ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.ViewIds.fare_type, "field 'fareType'"), R.ViewIds.fare_type, "field 'fareType'", android.widget.TextView.class);
		target.departureAirport = (android.widget.TextView) ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.ViewIds.departure_airport, "field 'departureAirport'"), R.ViewIds.departure_airport, "field 'departureAirport'", android.widget.TextView.class);
		target.departureCode = (android.widget.TextView) ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.ViewIds.departure_code, "field 'departureCode'"), R.ViewIds.departure_code, "field 'departureCode'", android.widget.TextView.class);
		target.departureHour = (android.widget.TextView) ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.ViewIds.departure_hour, "field 'departureHour'"), R.ViewIds.departure_hour, "field 'departureHour'", android.widget.TextView.class);
		target.arrivalAirport = (android.widget.TextView) ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.ViewIds.arrival_airport, "field 'arrivalAirport'"), R.ViewIds.arrival_airport, "field 'arrivalAirport'", android.widget.TextView.class);
		target.arrivalCode = (android.widget.TextView) ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.ViewIds.arrival_code, "field 'arrivalCode'"), R.ViewIds.arrival_code, "field 'arrivalCode'", android.widget.TextView.class);
		target.arrivalHour = (android.widget.TextView) ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.ViewIds.arrival_hour, "field 'arrivalHour'"), R.ViewIds.arrival_hour, "field 'arrivalHour'", android.widget.TextView.class);
		target.duration = (android.widget.TextView) ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.ViewIds.duration, "field 'duration'"), R.ViewIds.duration, "field 'duration'", android.widget.TextView.class);
		// direct is bound here but never set in bind, so the view keeps its text from the layout.
		target.direct = (android.widget.TextView) ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.ViewIds.direct, "field 'direct'"), R.ViewIds.direct, "field 'direct'", android.widget.TextView.class);
	}


}
