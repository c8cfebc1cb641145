/*
 * Click handler for both buttons of the seat removal sheet. The action type fixed at construction
 * decides whether a SeatCancelEvent is posted before the sheet is dismissed.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import android.view.View;

import events.SeatCancelEvent;
import org.greenrobot.eventbus.EventBus;

public final class SeatDeleteClickListener implements View.OnClickListener
{
	public final int actionType;
	public final SeatDeleteApproveFragment fragment;

	public SeatDeleteClickListener(SeatDeleteApproveFragment fragment, int actionType)
	{
		this.actionType = actionType;
		this.fragment = fragment;
	}

	@Override public final void onClick(View v)
	{
		int i = this.actionType;
		SeatDeleteApproveFragment fragment = this.fragment;
		switch (i)
		{
			case 0:
				fragment.dismiss();
				return;
			// Any value other than 0 lands here, not only the 1 used by submit.
			default:
				EventBus.getDefault().post(new SeatCancelEvent());
				fragment.dismiss();
				return;
		}
	}
}
