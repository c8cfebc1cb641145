/*
 * Looks up the sixteen views of a FlightCell$ViewHolder in the item view and writes them straight
 * into its package-visible fields, so every @BindView field there is filled once, in this
 * constructor.
 */
package com.jalmevel.corendonairlines.ui.cells.bookingdetail;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class FlightCell$ViewHolder_ViewBinding implements Unbinder {

	public FlightCell$ViewHolder_ViewBinding(FlightCell$ViewHolder target,
			View view) {
		// For the first eleven fields, the view is fetched with findOptionalView using the id and
		// a label naming the field. That result goes to findRequiredView with the same id, the
		// label and the expected widget class.
		target.tripWay = ViewBindingUtils.findRequiredView(
				ViewBindingUtils.findOptionalView(view, R.id.route_way,
						"field 'tripWay'"), R.id.route_way,
				"field 'tripWay'", TextView.class);
		target.date = ViewBindingUtils
				.findRequiredView(ViewBindingUtils.findOptionalView(view,
						R.id.date, "field 'date'"), R.id.date,
						"field 'date'", TextView.class);
		target.fareType = ViewBindingUtils.findRequiredView(
				ViewBindingUtils.findOptionalView(view, R.id.fare_type,
						"field 'fareType'"), R.id.fare_type,
				"field 'fareType'", TextView.class);
		target.departureAirport = ViewBindingUtils.findRequiredView(
				ViewBindingUtils.findOptionalView(view,
						R.id.departure_airport, "field 'departureAirport'"),
						R.id.departure_airport, "field 'departureAirport'",
						TextView.class);
		target.departureCode = ViewBindingUtils.findRequiredView(
				ViewBindingUtils.findOptionalView(view,
						R.id.departure_code, "field 'departureCode'"),
						R.id.departure_code, "field 'departureCode'",
						TextView.class);
		target.departureHour = ViewBindingUtils.findRequiredView(
				ViewBindingUtils.findOptionalView(view,
						R.id.departure_hour, "field 'departureHour'"),
						R.id.departure_hour, "field 'departureHour'",
						TextView.class);
		target.arrivalAirport = ViewBindingUtils.findRequiredView(
				ViewBindingUtils.findOptionalView(view,
						R.id.arrival_airport, "field 'arrivalAirport'"),
						R.id.arrival_airport, "field 'arrivalAirport'",
						TextView.class);
		target.arrivalCode = ViewBindingUtils.findRequiredView(
				ViewBindingUtils.findOptionalView(view,
						R.id.arrival_code, "field 'arrivalCode'"),
						R.id.arrival_code, "field 'arrivalCode'",
						TextView.class);
		target.arrivalHour = ViewBindingUtils.findRequiredView(
				ViewBindingUtils.findOptionalView(view,
						R.id.arrival_hour, "field 'arrivalHour'"),
						R.id.arrival_hour, "field 'arrivalHour'",
						TextView.class);
		target.duration = ViewBindingUtils.findRequiredView(
				ViewBindingUtils.findOptionalView(view, R.id.duration,
						"field 'duration'"), R.id.duration,
				"field 'duration'", TextView.class);
		target.direct = ViewBindingUtils.findRequiredView(
				ViewBindingUtils.findOptionalView(view, R.id.direct,
						"field 'direct'"), R.id.direct, "field 'direct'",
				TextView.class);
		// From here on, the raw lookup is view.findViewById instead of findOptionalView;
		// findRequiredView still receives the id, the label and the class.
		target.checkInText = ViewBindingUtils.findRequiredView(
				view.findViewById(R.id.checkin_text),
				R.id.checkin_text, "field 'checkInText'", TextView.class);
		target.checkIn = ViewBindingUtils.findRequiredView(
				view.findViewById(R.id.checkIn),
				R.id.checkIn, "field 'checkIn'", Button.class);
		// checkbox is only used when the cell has no activity, but it is looked up for every row
		// like the other fields.
		target.checkbox = ViewBindingUtils.findRequiredView(
				view.findViewById(R.id.checkbox),
				R.id.checkbox, "field 'checkbox'", CheckBox.class);
		target.openTicket = ViewBindingUtils.findRequiredView(
				view.findViewById(R.id.open_ticket),
				R.id.open_ticket, "field 'openTicket'", TextView.class);
		// The class passed here matches the field type, LinearLayout, so changing the type of the
		// layout element means changing both.
		target.llFlight = ViewBindingUtils.findRequiredView(
				view.findViewById(R.id.ll_flight),
				R.id.ll_flight, "field 'llFlight'", LinearLayout.class);
	}

    /**
     * Empty: the holder's fields are not cleared and keep pointing at their views after unbinding.
     */
    @Override
    public void unbind() {
    }
}
