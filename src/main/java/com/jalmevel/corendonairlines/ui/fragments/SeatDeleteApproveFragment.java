package com.jalmevel.corendonairlines.ui.fragments;

import com.jalmevel.corendonairlines.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class SeatDeleteApproveFragment extends z5.f_2
{
	public static final int REQUEST_CODE = 0;

	@Override
	public final View z(LayoutInflater inflater, ViewGroup container)
	{
		View view = inflater.inflate(com.jalmevel.corendonairlines.R.layout.seat_delete_approve, container, false);

		Button cancel = view.findViewById(com.jalmevel.corendonairlines.R.id.cancel);
		Button submit = view.findViewById(com.jalmevel.corendonairlines.R.id.submit);

		// Codes 0 and 1 select the cancel and confirm actions in SeatDeleteClickListener.
		cancel.setOnClickListener(new SeatDeleteClickListener(this, 0));
		submit.setOnClickListener(new SeatDeleteClickListener(this, 1));

		return view;
	}
}
