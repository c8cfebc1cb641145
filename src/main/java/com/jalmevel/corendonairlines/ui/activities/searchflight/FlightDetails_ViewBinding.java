/*
 * Binds FlightDetails' navigationTitle field to the required view with id navigation_title. It
 * also wires the required back view to close() through a debounced click listener. unbind releases
 * nothing.
 */
package com.jalmevel.corendonairlines.ui.activities.searchflight;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class FlightDetails_ViewBinding implements Unbinder
{
	@Override public void unbind()
	{
	}

	public FlightDetails_ViewBinding(FlightDetails FlightDetails, View view)
	{
		FlightDetails.navigationTitle = Utils.castView(Utils.findRequiredView(view, R.id.navigation_title, "field 'navigationTitle'"), R.id.navigation_title, "field 'navigationTitle'", TextView.class);

		Utils.findRequiredView(view, R.id.back, "method 'close'").setOnClickListener( new DebouncingOnClickListener() { @Override public void doClick(View v) { FlightDetails.close(); } });
	}
}
