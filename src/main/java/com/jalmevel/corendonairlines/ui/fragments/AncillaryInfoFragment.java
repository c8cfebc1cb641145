/*
 * Shows one special service in a bottom sheet. The name is the title and the description is the
 * subtitle. The image is loaded with Glide from the service's image path. The caller sets
 * specialService before the view is created.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jalmevel.corendonairlines.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmevel.corendonairlines.model.ancillary.specialservice.SpecialService;


public final class AncillaryInfoFragment extends BottomSheetDialogFragment
{
	/**
	 * Read only in onCreateView and must be non-null by then, since its Name, Description and
	 * image path are dereferenced without checks.
	 */
	public SpecialService specialService;

	@Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(com.jalmevel.corendonairlines.R.layout.ancillary_info, container, false);
		TextView titleView = (TextView) view.findViewById(com.jalmevel.corendonairlines.R.id.title);
		TextView subtitleView = (TextView) view.findViewById(com.jalmevel.corendonairlines.R.id.subtitle);
		ImageView imageView = (ImageView) view.findViewById(com.jalmevel.corendonairlines.R.id.image);
		SpecialService specialService = this.specialService;
		titleView.setText(specialService.Name);
		// Stripping "\r" turns Windows-style line endings into plain ones, so "a\r\nb" is shown as
		// "a\nb".
		subtitleView.setText(specialService.Description.replace("\r", ""));
		// Picks the image request manager for the view, scoped to the fragment that holds it when there is one
		com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(view);
		requestManager.load(specialService.imagePath()).into(imageView);
		return view;
	}

}
