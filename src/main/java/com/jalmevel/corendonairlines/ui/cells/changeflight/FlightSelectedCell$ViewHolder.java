/*
 * Shows one flight chosen in the basket of the change-flight search. bind reads a route from
 * cell.entry.key and the chosen fare from cell.entry.value at cell.index. It fills times,
 * airports, flight number and a duration text built with a Joda-Time PeriodFormatter, then picks a
 * fare label and badge. Two click handlers reach outside the cell: the edit-fare link calls back
 * into the hosting FlightChangeNewSearchActivity with the route's fare list, and the detail link
 * opens FlightDetails with the route as an extra. The views come from
 * FlightSelectedCell$ViewHolder_ViewBinding.
 */
package com.jalmevel.corendonairlines.ui.cells.changeflight;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import rows.BasketItem;
import android.content.Intent;
import com.jalmevel.corendonairlines.ui.activities.booking.FlightChangeNewSearchActivity;
import com.jalmevel.corendonairlines.ui.activities.searchflight.FlightDetails;

import butterknife.BindView;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.flight.FlightInfo;
import com.jalmevel.corendonairlines.model.flight.FlightRoute;

import java.util.List;

import org.joda.time.format.PeriodFormatterBuilder;

import org.joda.time.Period;

import adapter.AdapterItem;
import adapter.BaseViewHolder;

import org.joda.time.format.PeriodFormatter;

public class FlightSelectedCell$ViewHolder extends BaseViewHolder {

	public static final int viewTypeFlightSelected = 0;

	@BindView(R.id.route_way)
	TextView routeWay;

	@BindView(R.id.flight_departure_city)
	TextView departureCity;

	@BindView(R.id.flight_departure_airport)
	TextView departureAirport;

	@BindView(R.id.flight_departure_hour)
	TextView departureHour;

	@BindView(R.id.flight_arrival_city)
	TextView arrivalCity;

	@BindView(R.id.flight_arrival_airport)
	TextView arrivalAirport;

	@BindView(R.id.flight_arrival_hour)
	TextView arrivalHour;

	@BindView(R.id.flight_duration)
	TextView duration;

	@BindView(R.id.flight_no)
	TextView flightNo;

	@BindView(R.id.fare_type)
	TextView fareType;

	@BindView(R.id.change)
	TextView change;

	@BindView(R.id.edit_fare)
	TextView editFare;

	@BindView(R.id.circle1)
	ImageView circle1;
	@BindView(R.id.circle2)
	ImageView circle2;

	@BindView(R.id.trip_detail)
	TextView detail;

	/**
	 * Set the specified data to the cell
	 */
	@Override
	public final void bind(AdapterItem item, List payloads) {
		BasketItem cell = (BasketItem) item;

		final Context context = departureCity.getContext();

		// The route label and change link are hidden on every bind, and nothing here shows them
		// again.
		routeWay.setVisibility(View.GONE);

		change.setVisibility(View.GONE);

		departureCity.setText(cell.entry.key.departureCityName);
		departureAirport.setText(cell.entry.key.departureCityCode);
		// "HH:mm" gives 24-hour time, for example 14:05.
		departureHour.setText(cell.entry.key.departureDate.toString("HH:mm"));


		arrivalCity.setText(cell.entry.key.arrivalCityName);
		arrivalAirport.setText(cell.entry.key.arrivalCityCode);
		arrivalHour.setText(cell.entry.key.arriveDate.toString("HH:mm"));

		flightNo.setText(cell.entry.key.flightNo());

		// field 4 printed with "hr", then field 5 printed with "min"
		final PeriodFormatterBuilder builder = new PeriodFormatterBuilder();
		// Zero fields are skipped, and the separator prints only between two printed fields. So 2
		// h 30 min prints "2hr 30min", 45 min prints "45min" and exactly 2 h prints "2hr"; seconds
		// are never printed.
		builder.printZeroNever();
		builder.appendHours();
		builder.appendSuffix("hr");
		builder.appendSeparator(" ", " ");
		builder.appendMinutes();
		builder.appendSuffix("min");
		final PeriodFormatter p = builder.toFormatter();

		if (cell.entry.key.segments.size() == 1) {
			// new Period(long) takes timeOnAir as milliseconds; 9000000 ms normalizes to 2 hours
			// 30 minutes and prints "2hr 30min".
			final String journeyDuration = p.print(new Period(cell.entry.key.timeOnAir).normalizedStandard());
			duration.setText(journeyDuration);
		} else {
			// With more than one segment, the text gets the first segment's arrival airport code
			// appended, as "2hr 30min - " followed by that code.
			final FlightRoute flightRoute = cell.entry.key.segments.get(0);
			final String journeyDuration = p.print(new Period(cell.entry.key.timeOnAir).normalizedStandard());
			String sJourneyDuration = journeyDuration + " - " + flightRoute.arrivalAirportCode;
			duration.setText(sJourneyDuration);
		}

		// cell.index picks the chosen fare from the route's list and must lie within that list's
		// bounds.
		final FlightInfo flightInfo = cell.entry.value.get(cell.index);
		// Matching ignores case. The code "EKO" is shown as "ECO", FLEX and FLEXPLUS share one
		// badge, and an unlisted code shows a single space and sets no background.
		if (flightInfo.airFareCode.equalsIgnoreCase("PRO")) {
			fareType.setText("PRO");
			fareType.setBackgroundResource(R.drawable.shape_pro_background);
		} else if (flightInfo.airFareCode.equalsIgnoreCase("EKO")) {
			fareType.setText("ECO");
			fareType.setBackgroundResource(R.drawable.shape_eco_background);
		} else if (flightInfo.airFareCode.equalsIgnoreCase("ECOPLUS")) {
			fareType.setText("ECOPLUS");
			fareType.setBackgroundResource(R.drawable.shape_ecoplus_background);
		} else if (flightInfo.airFareCode.equalsIgnoreCase("FLEX")) {
			fareType.setText("FLEX");
			fareType.setBackgroundResource(R.drawable.shape_flex_background);
		} else if (flightInfo.airFareCode.equalsIgnoreCase("FLEXPLUS")) {
			fareType.setText("FLEXPLUS");
			fareType.setBackgroundResource(R.drawable.shape_flex_background);
		} else if (flightInfo.airFareCode.equalsIgnoreCase("PREMIUM")) {
			fareType.setText("PREMIUM");
			fareType.setBackgroundResource(R.drawable.shape_premium_background);
		} else {
			fareType.setText(" ");
		}

		// The view's context must be a FlightChangeNewSearchActivity, or the cast throws when the
		// link is clicked. The whole fare list is passed along with cell.flightIndex, not
		// cell.index.
		editFare.setOnClickListener(v -> ((FlightChangeNewSearchActivity) context).openFareList(cell.entry.value, cell.flightIndex));

		// The two circles are shown only for routes with more than one segment.
		if (cell.entry.key.segments.size() == 1) {
			circle1.setVisibility(View.GONE);
			circle2.setVisibility(View.GONE);
		} else {
			circle1.setVisibility(View.VISIBLE);
			circle2.setVisibility(View.VISIBLE);
		}

		detail.setOnClickListener(v -> {
			// The route object itself travels as the "route" extra, with "way" fixed at 0.
			Intent intent = new Intent(context, FlightDetails.class);
			intent.putExtra("route", cell.entry.key);
			intent.putExtra("way", 0);
			context.startActivity(intent);
		});
	}

	/**
	 * Nothing to release for this cell
	 */
	@Override
	public final void unbind(AdapterItem item) {
		BasketItem cell = (BasketItem) item;
	}


	public FlightSelectedCell$ViewHolder(View cellView) {
		super(cellView);
	}
}
