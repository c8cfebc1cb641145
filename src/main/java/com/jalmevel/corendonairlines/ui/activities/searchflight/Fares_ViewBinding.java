/*
 * Binds Fares' recyclerView and spinner fields to the views with ids recyclerView and spinner. It
 * also sends clicks on the back view to close() through a debounced listener. All three views are
 * required, so the lookups fail if any is missing from the layout. unbind releases nothing.
 */
package com.jalmevel.corendonairlines.ui.activities.searchflight;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class Fares_ViewBinding implements Unbinder
{
	@Override public void unbind()
	{
	}

	public Fares_ViewBinding( Fares selectFareDetailsActivity, View view )
	{
		selectFareDetailsActivity.recyclerView = Utils.castView( Utils.findRequiredView( view, R.id.recyclerView, "field \'recyclerView\'" ), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		selectFareDetailsActivity.spinner = Utils.castView( Utils.findRequiredView( view, R.id.spinner, "field \'spinner\'" ), R.id.spinner, "field 'spinner'", ProgressBar.class );

		Utils.findRequiredView(view, R.id.back, "method 'close'").setOnClickListener( new DebouncingOnClickListener() { @Override public void doClick(View v) { selectFareDetailsActivity.close(); } } );
	}
}
