/*
 * Bottom sheet that asks the user to confirm removing a seat. Cancel only closes the sheet. Submit
 * also posts a seat-cancel event on the default EventBus before closing.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jalmevel.corendonairlines.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class SeatDeleteApproveFragment extends BottomSheetDialogFragment
{
	public static final int REQUEST_CODE = 0;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(com.jalmevel.corendonairlines.R.layout.seat_delete_approve, container, false);

		Button cancel = view.findViewById(com.jalmevel.corendonairlines.R.id.cancel);
		Button submit = view.findViewById(com.jalmevel.corendonairlines.R.id.submit);

		// Both buttons share one listener class; action type 0 only dismisses, and the 1 given to
		// submit makes it post the event first.
		cancel.setOnClickListener(new SeatDeleteClickListener(this, 0));
		submit.setOnClickListener(new SeatDeleteClickListener(this, 1));

		return view;
	}
}
