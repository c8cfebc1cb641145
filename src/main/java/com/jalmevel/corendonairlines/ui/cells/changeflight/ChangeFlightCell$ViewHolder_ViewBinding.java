package com.jalmevel.corendonairlines.ui.cells.changeflight;

import android.view.View;

import b2.ViewBindingUtils;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

/**
 * Binds the ChangeFlightCell holder's fields to views in the cell layout; unbind releases nothing.
 */
public class ChangeFlightCell$ViewHolder_ViewBinding implements Unbinder {
	@Override
	public void unbind() {

	}

	public ChangeFlightCell$ViewHolder_ViewBinding(ChangeFlightCell$ViewHolder target, View source) {

		// Lookup goes through findOptionalView before findRequiredView; the first eleven fields
		// follow this pattern.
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
		target.direct = (android.widget.TextView) ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.ViewIds.direct, "field 'direct'"), R.ViewIds.direct, "field 'direct'", android.widget.TextView.class);
		// From here on, lookup uses source.findViewById directly; every field still goes through
		// findRequiredView, so the layout must hold all these ids.
		target.checkInText = (android.widget.TextView) ViewBindingUtils.findRequiredView(source.findViewById(R.ViewIds.checkin_text), R.ViewIds.checkin_text, "field 'checkInText'", android.widget.TextView.class);
		target.checkIn = (android.widget.Button) ViewBindingUtils.findRequiredView(source.findViewById(R.ViewIds.checkIn), R.ViewIds.checkIn, "field 'checkIn'", android.widget.Button.class);
		target.checkbox = (android.widget.RadioButton) ViewBindingUtils.findRequiredView(source.findViewById(R.ViewIds.checkbox), R.ViewIds.checkbox, "field 'checkbox'", android.widget.RadioButton.class);
		target.openTicket = (android.widget.TextView) ViewBindingUtils.findRequiredView(source.findViewById(R.ViewIds.open_ticket), R.ViewIds.open_ticket, "field 'openTicket'", android.widget.TextView.class);
		// llFlight, openTicket, checkIn and checkInText are bound here, but bind never uses them.
		target.llFlight = (android.widget.LinearLayout) ViewBindingUtils.findRequiredView(source.findViewById(R.ViewIds.ll_flight), R.ViewIds.ll_flight, "field 'llFlight'", android.widget.LinearLayout.class);
	}


}
