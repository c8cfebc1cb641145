/*
 * Binds CalendarView's calendarView field to the view with id calendar_view, and wires the close
 * button to close() through a debounced click listener. Both views are required, so the Utils
 * lookups fail if either is absent from the layout. unbind releases nothing.
 */
package com.jalmevel.corendonairlines.ui.activities.searchflight;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.aminography.primedatepicker.calendarview.PrimeCalendarView;
import com.jalmevel.corendonairlines.R;

public class CalendarView_ViewBinding implements Unbinder
{
	@Override public void unbind()
	{
	}

	public CalendarView_ViewBinding(CalendarView calendarActivity, View view)
	{
		calendarActivity.calendarView = Utils.castView(Utils.findRequiredView(view, R.id.calendar_view, "field 'calendarView'"), R.id.calendar_view, "field 'calendarView'", PrimeCalendarView.class);

		Utils.findRequiredView(view, R.id.close, "method 'close'").setOnClickListener( new DebouncingOnClickListener() { @Override public void doClick(View v) { calendarActivity.close(); } } );
	}
}
