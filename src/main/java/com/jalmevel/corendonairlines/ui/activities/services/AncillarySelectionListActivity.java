/*
 * Base screen for choosing an ancillary for one flight and one traveller. onCreate reads both from
 * serializable intent extras named "flight" and "traveller" into public fields that subclasses can
 * use. The back control only finishes the activity.
 */
package com.jalmevel.corendonairlines.ui.activities.services;

import com.jalmevel.corendonairlines.R;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import app.base.BaseActivity2;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmevel.corendonairlines.model.ancillary.AncillaryFlight;
import com.jalmevel.corendonairlines.model.booking.BookingDetailResponse;
import com.jalmevel.corendonairlines.views.AncillarySelectionFlightView;

public abstract class AncillarySelectionListActivity extends BaseActivity2 {

	@BindView(R.id.spinner)
	ProgressBar spinner;
	@BindView(R.id.flight)
	AncillarySelectionFlightView flight;

	public AncillaryFlight ancillaryFlight;
	public BookingDetailResponse.Traveller traveller;

	@OnClick(R.id.back)
	public void close() {
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		ancillaryFlight = (AncillaryFlight) intent.getSerializableExtra("flight");
		traveller = (BookingDetailResponse.Traveller) intent.getSerializableExtra("traveller");
	}

}
