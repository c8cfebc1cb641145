/*
 * Connects a ChangeFlightCell$ViewHolder to its inflated layout. The constructor looks up each
 * bound view in the source tree by the id named in the holder's @BindView annotation, casts it to
 * the field's widget type and stores it on the holder. bind dereferences these fields directly, so
 * this constructor has to run on a holder before that holder is first bound. Each lookup passes a
 * field description along with the id and the expected class.
 */
package com.jalmevel.corendonairlines.ui.cells.changeflight;

import android.view.View;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class ChangeFlightCell$ViewHolder_ViewBinding implements Unbinder {
	@Override
	public void unbind() {

	}

	/**
	 * Each lookup is independent of the others, so their order carries no dependency; it follows
	 * the declaration order in the holder.
	 */
	public ChangeFlightCell$ViewHolder_ViewBinding(ChangeFlightCell$ViewHolder target, View source) {

		// The first eleven fields go through ViewBindingUtils.findOptionalView before
		// findRequiredView, with the same id and description given to both calls.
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
		// The last five fields are found with the platform's View.findViewById instead, which
		// returns null when no view in source carries the id; that result is what findRequiredView
		// receives.
		target.checkInText = (android.widget.TextView) ViewBindingUtils.findRequiredView(source.findViewById(R.id.checkin_text), R.id.checkin_text, "field 'checkInText'", android.widget.TextView.class);
		target.checkIn = (android.widget.Button) ViewBindingUtils.findRequiredView(source.findViewById(R.id.checkIn), R.id.checkIn, "field 'checkIn'", android.widget.Button.class);
		target.checkbox = (android.widget.RadioButton) ViewBindingUtils.findRequiredView(source.findViewById(R.id.checkbox), R.id.checkbox, "field 'checkbox'", android.widget.RadioButton.class);
		target.openTicket = (android.widget.TextView) ViewBindingUtils.findRequiredView(source.findViewById(R.id.open_ticket), R.id.open_ticket, "field 'openTicket'", android.widget.TextView.class);
		// Each cast uses the same class that is passed to findRequiredView, so both must change
		// together if a field's widget type changes.
		target.llFlight = (android.widget.LinearLayout) ViewBindingUtils.findRequiredView(source.findViewById(R.id.ll_flight), R.id.ll_flight, "field 'llFlight'", android.widget.LinearLayout.class);
	}


}
