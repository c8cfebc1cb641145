/*
 * Shows one FlightRoute passed in the intent. The header holds the route's cities, a leg label,
 * and the departure month and day. Below it, each segment gets an inflated row with flight number,
 * airports, departure and arrival times, and time on air.
 */
package com.jalmevel.corendonairlines.ui.activities.searchflight;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import base.BaseActivity;
import app.base.BaseActivity2;
import app.util.DialogUtils;
import org.joda.time.format.PeriodFormatterBuilder;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.flight.FlightRoute;

import org.joda.time.Period;

public class FlightDetails extends BaseActivity2
{
	@BindView(R.id.navigation_title) TextView navigationTitle;

	@OnClick public void close()
	{
		finish();
	}

	@Override public final void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.flight_details );
		ButterKnife.bind( this );
		navigationTitle.setText( getString( R.string.Trip_Details ) );

		Intent intent = getIntent();
		FlightRoute flightRoute = (FlightRoute) intent.getSerializableExtra( "route" );
		// The route object must be present; its fields are read unguarded below.
		int way = intent.getIntExtra( "way", 0 );

		TextView fromTo = findViewById( R.id.from_to );
		fromTo.setText( flightRoute.departureCityName + " --> " + flightRoute.arrivalCityName );

		TextView tripWay = findViewById( R.id.trip_way);
		// A shared tripType of 3 is passed as the multi-city flag to the label helper.
		tripWay.setText( DialogUtils.getFlightLabel( this, way, BaseActivity.app.sharedState.tripType == 3 ) );

		TextView month = findViewById( R.id.month);
		// Month abbreviation from the default locale, upper-cased.
		month.setText( flightRoute.departureDate.toString("MMM").toUpperCase() );

		TextView day = findViewById( R.id.day);
		day.setText( flightRoute.departureDate.toString("dd") );

		LayoutInflater inflater = LayoutInflater.from( this );

		for( FlightRoute subFlightRoute : flightRoute.segments  )
		{
			// Looked up on every pass, but it returns the same container each time, so segment
			// rows stack in order.
			ViewGroup parent = findViewById( R.id.ll_flights );
			View flightDetailSubView = inflater.inflate(  R.layout.flight_details_row, null );

			TextView flightNo = flightDetailSubView.findViewById( R.id.flight_no1 );
			flightNo.setText( "Example Carrier " + subFlightRoute.airlineCode + " " + subFlightRoute.flightNumber );

			TextView fromHour = flightDetailSubView.findViewById( R.id.from_hour1 );
			fromHour.setText( subFlightRoute.departureDate.toString("HH:mm") );

			TextView fromAirport = flightDetailSubView.findViewById( R.id.from_airport1 );
			fromAirport.setText( subFlightRoute.departureAirportName + " (" + subFlightRoute.departureAirportCode + ")" );

			// Same id as fromHour, so the same view receives the same departure time a second
			// time.
			TextView fromHour1 = flightDetailSubView.findViewById( R.id.from_hour1 );
			fromHour1.setText( subFlightRoute.departureDate.toString("HH:mm") );

			TextView toAirport = flightDetailSubView.findViewById( R.id.to_airport1 );
			toAirport.setText( subFlightRoute.arrivalAirportName + " (" + subFlightRoute.arrivalAirportCode + ")" );

			TextView toHour = flightDetailSubView.findViewById( R.id.to_hour1 );
			toHour.setText( subFlightRoute.arriveDate.toString("HH:mm") );

			// Time on air as hours and minutes, separated by a space
			PeriodFormatterBuilder builder = new PeriodFormatterBuilder();
			// With zero fields skipped and the separator printed only between shown fields, 90
			// minutes normalizes to "1h 30m" and 60 minutes to "1h".
			builder.printZeroNever();
			builder.appendHours();
			builder.appendSuffix( "h" );
			builder.appendSeparator( " ", " " );
			builder.appendMinutes();
			builder.appendSuffix( "m" );
			String duration = builder.toFormatter().print( new Period( subFlightRoute.timeOnAir ).normalizedStandard() );

			TextView durationText = flightDetailSubView.findViewById( R.id.duration );
			durationText.setText( duration );

			// Receives this segment's duration, the same text as the duration view.
			TextView totalDurationText = flightDetailSubView.findViewById( R.id.total_duration );
			totalDurationText.setText( duration );

			parent.addView( flightDetailSubView );

		}

	}

	/**
	 * Home navigates back. The method returns true for every item, so each menu selection counts
	 * as handled here.
	 */
	@Override public final boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == android.R.id.home)
		{
			onBackPressed();
		}
		return true;
	}

}
