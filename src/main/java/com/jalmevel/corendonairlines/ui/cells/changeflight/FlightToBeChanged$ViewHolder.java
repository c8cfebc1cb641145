/*
 * Shows the flight that is about to be changed, read from a BasketSection. bind fills the caption
 * and date with the flight's start date, both airports with names, codes and times, the duration
 * and the flight number. It then picks a fare badge colour from the fare class code. It keeps no
 * click handlers or selection state, and its fields are set by
 * FlightToBeChanged$ViewHolder_ViewBinding.
 */
package com.jalmevel.corendonairlines.ui.cells.changeflight;

import android.view.View;
import android.widget.TextView;

import rows.BasketSection;

import butterknife.BindView;

import com.jalmevel.corendonairlines.R;

import java.util.List;

import adapter.AdapterItem;
import adapter.BaseViewHolder;

public class FlightToBeChanged$ViewHolder extends BaseViewHolder {
	@BindView(R.id.caption_date)
	TextView captionDate;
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

	@Override
	public final void bind(AdapterItem item, List payloads) {
		// The adapter must pass a BasketSection here; other item types fail the cast.
		BasketSection cell = (BasketSection) item;

		tripWay.setText(cell.flight.flightNumber);

		// The caption and the date show the same "dd MMM yyyy" text.
		captionDate.setText(cell.flight.beginDate.toString("dd MMM yyyy"));
		date.setText(cell.flight.beginDate.toString("dd MMM yyyy"));

		departureAirport.setText(cell.flight.departure.name);
		departureCode.setText(cell.flight.departure.code);
		departureHour.setText(cell.flight.fromHour());

		arrivalAirport.setText(cell.flight.arrival.name);
		arrivalCode.setText(cell.flight.arrival.code);
		arrivalHour.setText(cell.flight.toHour());

		duration.setText(cell.flight.duration());

		fareType.setText(cell.flight.fareClass.name);
		// The choice matches ChangeFlightCell$ViewHolder: codes compare case-insensitively, FLEX
		// and FLEXPLUS share the flex badge, and anything unlisted gets the eco badge.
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
	}

	/**
	 * Nothing to release for this cell
	 */
	@Override
	public final void unbind(AdapterItem item) {
		BasketSection cell = (BasketSection) item;
	}

	public FlightToBeChanged$ViewHolder(View cellView) {
		super(cellView);
	}
}
