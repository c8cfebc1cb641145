/*
 * Shows a single-day picker whose selectable range and enabled days come from the flight dates in
 * shared app state, for the outbound leg (way 0) or the return leg (any other way). onCreate reads
 * the intent extras, builds the minimum and maximum dates, and builds the list of disabled days.
 * onDayPicked then uses the way and changeFlight values set there to post a
 * CalendarSelectedDateSelectedEvent on the default EventBus, and closes the screen.
 */
package com.jalmevel.corendonairlines.ui.activities.searchflight;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.TextView;

import base.BaseActivity;
import app.base.BaseActivity2;
import org.greenrobot.eventbus.EventBus;
import com.aminography.primecalendar.PrimeCalendar;
import com.aminography.primecalendar.common.CalendarFactory;
import com.aminography.primecalendar.common.CalendarType;
import com.aminography.primecalendar.civil.CivilCalendar;
import com.aminography.primedatepicker.common.OnDayPickedListener;
import com.aminography.primedatepicker.common.PickType;
import events.CalendarSelectedDateSelectedEvent;
import com.aminography.primedatepicker.calendarview.PrimeCalendarView.FlingOrientation;
import app.util.DialogUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aminography.primedatepicker.calendarview.PrimeCalendarView;
import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.format.DateTimeFormat;

public class CalendarView extends BaseActivity2 implements OnDayPickedListener
{
	/**
	 * Fallback for the "way" extra; 0 selects the outbound flight list.
	 */
	public static final int							DEFAULT_WAY	= 0;
	@BindView(R.id.calendar_view) PrimeCalendarView						calendarView;
	public String selectedDate;
	public int way;
	public boolean multiCity;
	public boolean changeFlight;

	@OnClick public void close()
	{
		finish();
	}

	/**
	 * Only date1 is used, since the view is set to PickType.SINGLE. The day is rebuilt as an
	 * unpadded "year-month-day" string, with month 1-based (month index 2, day 5 gives "...-3-5"),
	 * then parsed into a DateTime at the start of that day.
	 */
	@Override public final void onDayPicked(PickType pickType, PrimeCalendar date1, PrimeCalendar date2, PrimeCalendar date3, List daysPicked)
	{
		calendarView.setPickedDayBackgroundColor(getResources().getColor(R.color.calendar_selected_day_background));
		selectedDate = date1.getYear() + "-" + (date1.getMonth()+1) + "-" + date1.getDayOfMonth();
		DateTime selected = DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(selectedDate);
		EventBus eventDispatcher = EventBus.getDefault();
		CalendarSelectedDateSelectedEvent event = new CalendarSelectedDateSelectedEvent();
		event.date = selected;
		event.way = way;
		event.changeFlight = changeFlight;
		// The event is posted before finish(), so subscribers receive the date while this screen
		// is still closing.
		eventDispatcher.post(event);
		finish();
	}

	@Override public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calendar_activity);
		ButterKnife.bind(this);

		Intent intent = getIntent();
		// 0 means outbound; the same value is forwarded in the picked-day event.
		way = intent.getIntExtra( "way", DEFAULT_WAY );
		multiCity = intent.getBooleanExtra("multiCity", false);
		changeFlight = intent.getBooleanExtra( "changeFlight", false );

		TextView tripWay = findViewById( R.id.trip_way);
		tripWay.setText( DialogUtils.getFlightLabel( this, way, multiCity ) );

		TextView fromTo = findViewById( R.id.from_to );
		fromTo.setText( intent.getStringExtra( "from_to" ) );

		CalendarType calendarType = CalendarType.CIVIL;
		PrimeCalendar min = CalendarFactory.newInstance(calendarType);
		PrimeCalendar max = CalendarFactory.newInstance(calendarType);

		App app = BaseActivity.app;
		// The chosen list must be non-empty, because index 0 and index size-1 are read below as
		// the first and last flight dates.
		int searchResponseFlightsSize = way == 0 ? app.sharedState.outboundFlights.size() : app.sharedState.returnFlights.size();
		List<PrimeCalendar> disabledDaysList = new ArrayList<>();
		DateTime startDate;
		DateTime endDate;
		ArrayList<DateTime> dates;
		if( way == 0 )
		{
			startDate = app.sharedState.outboundFlights.get(0);
			endDate = app.sharedState.outboundFlights.get(searchResponseFlightsSize-1) ;
			dates = app.sharedState.outboundFlights;
		}
		else
		{
			startDate = app.sharedState.returnFlights.get(0);
			// May be null; the loop below then compares against the current time, disabling return
			// dates already in the past.
			DateTime outboundDepartureDate = (DateTime) intent.getSerializableExtra("outbound_date");
			endDate = app.sharedState.returnFlights.get(searchResponseFlightsSize-1) ;
			dates = app.sharedState.returnFlights;

			// Return days before the outbound date cannot be picked
			for (DateTime date : dates)
			{
				// A return date is disabled when its instant lies strictly before the outbound
				// departure instant.
				long comparedDate = outboundDepartureDate == null ? System.currentTimeMillis() : outboundDepartureDate.getMillis();
				if(date.getMillis() < comparedDate)
				{
					PrimeCalendar a = new CivilCalendar();
					a.setDate(date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth());
					disabledDaysList.add(a);
				}
			}
		}

		// The last selectable day is two days after the last flight date
		DateTime lastDate = endDate.withMillis( endDate.getChronology().days().add(endDate.getMillis(), 2) ) ;

		// PrimeCalendar months are 0-based while Joda months are 1-based, hence the -1 here and
		// the +1 in onDayPicked.
		min.setDate(startDate.getYear(), startDate.getMonthOfYear()-1, startDate.getDayOfMonth() );
		max.setDate(lastDate.getYear(), lastDate.getMonthOfYear()-1, lastDate.getDayOfMonth() );

		this.calendarView.setCalendarType(calendarType);
		this.calendarView.setPickType(PickType.SINGLE);
		this.calendarView.setMinDateCalendar(min);
		this.calendarView.setMaxDateCalendar(max);
		// Opens the calendar on the month of the first flight date.
		this.calendarView.goTo(min);

		this.calendarView.setFlingOrientation(FlingOrientation.VERTICAL);

		// Disable every day in the range that has no flight
		outer:
		for (int i = 0, days = Days.daysBetween(startDate, lastDate).getDays(); i < days; ++i)
		{
			// Checking starts at startDate plus one day, so startDate itself is never disabled.
			// With a startDate three days before lastDate, daysBetween is 3 and the loop checks
			// the next three days, ending on lastDate.
			DateTime nextDay = startDate.plusDays(i + 1);

			int size2 = dates.size();
			for (int i2 = 0; i2 < size2; i2++)
			{
				DateTime flightDate = dates.get(i2);
				// A day stays enabled only when some list entry has exactly the same millisecond
				// instant as startDate plus i+1 days. Null entries are compared against the
				// current time.
				long timeStamp = flightDate == null ? System.currentTimeMillis() : flightDate.getMillis();
				if ( nextDay.getMillis() == timeStamp )
				{
					continue outer;
				}
			}
			PrimeCalendar a = new CivilCalendar();
			a.setDate(nextDay.getYear(), nextDay.getMonthOfYear() - 1, nextDay.getDayOfMonth());
			disabledDaysList.add(a);
		}

		// This list can hold both the pre-outbound return days and the no-flight days, possibly
		// the same day twice.
		this.calendarView.setDisabledDaysList( disabledDaysList );
		this.calendarView.setFirstDayOfWeek(Calendar.MONDAY);
		this.calendarView.setWeekLabelFormatter(new UpperCaseMapper());
		this.calendarView.setOnDayPickedListener(this);

		// A restricted context gets a null typeface, which leaves the view's default font in
		// place.
		Typeface typeface = isRestricted() ? null : Typeface.create("sans-serif", Typeface.NORMAL);

		this.calendarView.setTypeface(typeface);
	}
}
