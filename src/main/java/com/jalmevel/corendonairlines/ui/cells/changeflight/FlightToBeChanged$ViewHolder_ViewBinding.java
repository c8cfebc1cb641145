/*
 * Connects a FlightToBeChanged$ViewHolder to its layout. The constructor looks up each bound view
 * in source by the id from the holder's @BindView annotation, casts it to TextView and stores it
 * on the holder. All twelve lookups pass through ViewBindingUtils.findOptionalView and then
 * findRequiredView with the same id and field description. bind reads these fields directly, so
 * this has to run before the holder is first bound.
 */
package com.jalmevel.corendonairlines.ui.cells.changeflight;

import android.view.View;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class FlightToBeChanged$ViewHolder_ViewBinding implements Unbinder {
	@Override
	public void unbind() {

	}

	public FlightToBeChanged$ViewHolder_ViewBinding(FlightToBeChanged$ViewHolder target, View source) {

		// caption_date is the one id this cell has that ChangeFlightCell$ViewHolder lacks; the
		// other eleven ids match that holder's first eleven lookups.
		target.captionDate = (android.widget.TextView) ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.caption_date, "field 'captionDate'"), R.id.caption_date, "field 'captionDate'", android.widget.TextView.class);
		target.tripWay = (android.widget.TextView) ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.route_way, "field 'tripWay'"), R.id.route_way, "field 'tripWay'", android.widget.TextView.class);
		target.date = (android.widget.TextView) ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.date, "field 'date'"), R.id.date, "field 'date'", android.widget.TextView.class);
		target.fareType = (android.widget.TextView) ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.fare_type, "field 'fareType'"), R.id.fare_type, "field 'fareType'", android.widget.TextView.class);
		target.departureAirport = (android.widget.TextView) ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.departure_airport, "field 'departureAirport'"), R.id.departure_airport, "field 'departureAirport'", android.widget.TextView.class);
		target.departureCode = (android.widget.TextView) ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.departure_code, "field 'departureCode'"), R.id.departure_code, "field 'departureCode'", android.widget.TextView.class);
		target.departureHour = (android.widget.TextView) ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.departure_hour, "field 'departureHour'"), R.id.departure_hour, "field 'departureHour'", android.widget.TextView.class);
		target.arrivalAirport = (android.widget.TextView) ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.arrival_airport, "field 'arrivalAirport'"), R.id.arrival_airport, "field 'arrivalAirport'", android.widget.TextView.class);
		target.arrivalCode = (android.widget.TextView) ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.arrival_code, "field 'arrivalCode'"), R.id.arrival_code, "field 'arrivalCode'", android.widget.TextView.class);
		target.arrivalHour = (android.widget.TextView) ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.arrival_hour, "field 'arrivalHour'"), R.id.arrival_hour, "field 'arrivalHour'", android.widget.TextView.class);
		target.duration = (android.widget.TextView) ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.duration, "field 'duration'"), R.id.duration, "field 'duration'", android.widget.TextView.class);
		target.direct = (android.widget.TextView) ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.direct, "field 'direct'"), R.id.direct, "field 'direct'", android.widget.TextView.class);
	}


}
