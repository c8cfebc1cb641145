package com.jalmevel.corendonairlines.ui.cells.bookingdetail;

import binding.ViewBindingUtils;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

/**
 * Looks up every bound view of the flight cell; a missing id or wrong view type fails during
 * binding, not during bind().
 */
public class FlightCell$ViewHolder_ViewBinding implements Unbinder {

	public FlightCell$ViewHolder_ViewBinding(FlightCell$ViewHolder target,
			View view) {
		target.tripWay = Utils.castView(
				ViewBindingUtils.findOptionalView(view, R.id.route_way,
						"field 'tripWay'"), R.id.route_way,
				"field 'tripWay'", TextView.class);
		target.date = Utils
				.castView(Utils.findRequiredView(view,
						R.id.date, "field 'date'"), R.id.date,
						"field 'date'", TextView.class);
		target.fareType = Utils.castView(
				ViewBindingUtils.findOptionalView(view, R.id.fare_type,
						"field 'fareType'"), R.id.fare_type,
				"field 'fareType'", TextView.class);
		target.departureAirport = Utils.castView(
				ViewBindingUtils.findOptionalView(view,
						R.id.departure_airport, "field 'departureAirport'"),
						R.id.departure_airport, "field 'departureAirport'",
						TextView.class);
		target.departureCode = Utils.castView(
				ViewBindingUtils.findOptionalView(view,
						R.id.departure_code, "field 'departureCode'"),
						R.id.departure_code, "field 'departureCode'",
						TextView.class);
		target.departureHour = Utils.castView(
				ViewBindingUtils.findOptionalView(view,
						R.id.departure_hour, "field 'departureHour'"),
						R.id.departure_hour, "field 'departureHour'",
						TextView.class);
		target.arrivalAirport = Utils.castView(
				ViewBindingUtils.findOptionalView(view,
						R.id.arrival_airport, "field 'arrivalAirport'"),
						R.id.arrival_airport, "field 'arrivalAirport'",
						TextView.class);
		target.arrivalCode = Utils.castView(
				ViewBindingUtils.findOptionalView(view,
						R.id.arrival_code, "field 'arrivalCode'"),
						R.id.arrival_code, "field 'arrivalCode'",
						TextView.class);
		target.arrivalHour = Utils.castView(
				ViewBindingUtils.findOptionalView(view,
						R.id.arrival_hour, "field 'arrivalHour'"),
						R.id.arrival_hour, "field 'arrivalHour'",
						TextView.class);
		target.duration = Utils.castView(
				ViewBindingUtils.findOptionalView(view, R.id.duration,
						"field 'duration'"), R.id.duration,
				"field 'duration'", TextView.class);
		target.direct = Utils.castView(
				ViewBindingUtils.findOptionalView(view, R.id.direct,
						"field 'direct'"), R.id.direct, "field 'direct'",
				TextView.class);
		// These five views are found with a plain findViewById before findRequiredView, not
		// through findOptionalView like the fields above.
		target.checkInText = Utils.castView(
				Utils.findRequiredView(view, R.id.checkin_text, "field 'checkInText'"),
				R.id.checkin_text, "field 'checkInText'", TextView.class);
		target.checkIn = Utils.castView(
				Utils.findRequiredView(view, R.id.checkIn, "field 'checkIn'"),
				R.id.checkIn, "field 'checkIn'", Button.class);
		// The layout must supply a CheckBox with this id, because bind() uses it in selection
		// mode.
		target.checkbox = Utils.castView(
				Utils.findRequiredView(view, R.id.checkbox, "field 'checkbox'"),
				R.id.checkbox, "field 'checkbox'", CheckBox.class);
		target.openTicket = Utils.castView(
				Utils.findRequiredView(view, R.id.open_ticket, "field 'openTicket'"),
				R.id.open_ticket, "field 'openTicket'", TextView.class);
		target.llFlight = Utils.castView(
				Utils.findRequiredView(view, R.id.ll_flight, "field 'llFlight'"),
				R.id.ll_flight, "field 'llFlight'", LinearLayout.class);
	}

    @Override
    public void unbind() {
    }
}
