/*
 * Wires the views of AncillarySelectionListActivity. The constructor looks up the spinner and
 * flight views in the given source view, where ButterKnife's findRequiredView throws if an id is
 * absent, and casts each one to its field type. It gives the back view a NavigationAction built
 * from this binding, the target and the value 21 as its click listener. unbind does nothing, so
 * the bound references stay on the target.
 */
package com.jalmevel.corendonairlines.ui.activities.services;

import android.view.View;
import android.widget.ProgressBar;

import app.base.NavigationAction;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.views.AncillarySelectionFlightView;

public class AncillarySelectionListActivity_ViewBinding implements Unbinder {

	public AncillarySelectionListActivity_ViewBinding(AncillarySelectionListActivity target, View source) {
		target.spinner = Utils.castView(Utils.findRequiredView(source, R.id.spinner, "field 'spinner'"), R.id.spinner, "field 'spinner'", ProgressBar.class);
		target.flight = Utils.castView(Utils.findRequiredView(source, R.id.flight, "field 'flight'"), R.id.flight, "field 'flight'", AncillarySelectionFlightView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.back, "method 'close'");

		view.setOnClickListener(new NavigationAction(this, target, 21));
	}

	@Override
	public void unbind() {

	}
}
