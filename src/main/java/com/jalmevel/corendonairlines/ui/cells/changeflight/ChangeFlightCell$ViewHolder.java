/*
 * Fills one selectable row of the change-flight list from a FlightSelectRow. bind writes the
 * flight number, date, both airports with codes and times, the duration and a fare badge into
 * views already set by ChangeFlightCell$ViewHolder_ViewBinding. It then ties the radio button to
 * the row's selection state and click action. The radio button also carries the flight date as its
 * label, so the date appears twice in the cell.
 */
package com.jalmevel.corendonairlines.ui.cells.changeflight;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;


import app.handlers.ActionClickListener;

import rows.FlightSelectRow;

import butterknife.BindView;

import com.jalmevel.corendonairlines.R;

import java.util.List;

import adapter.AdapterItem;
import adapter.BaseViewHolder;

public class ChangeFlightCell$ViewHolder extends BaseViewHolder {

	public static final int viewTypeChangeFlight = 0;

	@BindView(R.id.route_way)
	TextView tripWay;
	@BindView(R.id.date)
	TextView date;
	@BindView(R.id.fare_type)
	TextView fareType;
	@BindView(R.id.departure_airport)
	TextView departureAirport;
	@BindView(R.id.departure_code)
	TextView departureCode;
	@BindView(R.id.departure_hour)
	TextView departureHour;
	@BindView(R.id.arrival_airport)
	TextView arrivalAirport;
	@BindView(R.id.arrival_code)
	TextView arrivalCode;
	@BindView(R.id.arrival_hour)
	TextView arrivalHour;
	@BindView(R.id.duration)
	TextView duration;
	@BindView(R.id.direct)
	TextView direct;
	@BindView(R.id.checkin_text)
	TextView checkInText;
	@BindView(R.id.checkIn)
	Button checkIn;
	@BindView(R.id.checkbox)
	RadioButton checkbox;
	@BindView(R.id.open_ticket)
	TextView openTicket;
	@BindView(R.id.ll_flight)
	LinearLayout llFlight;

	/**
	 * Set the specified data to the cell
	 */
	@Override
	public final void bind(AdapterItem item, List payloads) {
		// The adapter must hand this holder a FlightSelectRow; any other item type fails this
		// cast.
		FlightSelectRow cell = (FlightSelectRow) item;

		final Context context = tripWay.getContext();

		// A missing flight number shows as empty text.
		if (cell.flight.flightNumber == null) {
			tripWay.setText("");
		} else {
			tripWay.setText(cell.flight.flightNumber);
		}

		// The pattern "dd MMM yyyy" gives a two-digit day, a short month name and a four-digit
		// year.
		date.setText(cell.flight.beginDate.toString("dd MMM yyyy"));

		departureAirport.setText(cell.flight.departure.name);
		departureCode.setText(cell.flight.departure.code);
		departureHour.setText(cell.flight.fromHour());

		arrivalAirport.setText(cell.flight.arrival.name);
		arrivalCode.setText(cell.flight.arrival.code);
		arrivalHour.setText(cell.flight.toHour());

		duration.setText(cell.flight.duration());

		fareType.setText(cell.flight.fareClass.name);
		// Codes compare case-insensitively, so "flexplus" matches FLEXPLUS and gets the flex
		// badge. Every branch sets a background, so a recycled view never keeps the previous row's
		// colour, and any unlisted code falls back to the eco badge.
		if (cell.flight.fareClass.code.equalsIgnoreCase("PRO")) {
			fareType.setBackgroundResource(R.drawable.shape_pro_background);
		} else if (cell.flight.fareClass.code.equalsIgnoreCase("FLEX") || cell.flight.fareClass.code.equalsIgnoreCase("FLEXPLUS")) {
			fareType.setBackgroundResource(R.drawable.shape_flex_background);
		} else if (cell.flight.fareClass.code.equalsIgnoreCase("PREMIUM")) {
			fareType.setBackgroundResource(R.drawable.shape_premium_background);
		} else if (cell.flight.fareClass.code.equalsIgnoreCase("ECOPLUS")) {
			fareType.setBackgroundResource(R.drawable.shape_ecoplus_background);
		} else {
			fareType.setBackgroundResource(R.drawable.shape_eco_background);
		}

		checkbox.setText(cell.flight.beginDate.toString("dd MMM yyyy"));

		// The checked state is read from the row on every bind, so a recycled radio button does
		// not keep another row's selection.
		checkbox.setChecked(cell.selected);

		// setOnClickListener replaces any listener from an earlier bind, so a click always reports
		// the row bound last.
		checkbox.setOnClickListener(new ActionClickListener(cell, 9, context));
	}

	/**
	 * Nothing to release for this cell
	 */
	@Override
	public final void unbind(AdapterItem item) {
		FlightSelectRow cell = (FlightSelectRow) item;
	}


	public ChangeFlightCell$ViewHolder(View cellView) {
		super(cellView);
	}
}
