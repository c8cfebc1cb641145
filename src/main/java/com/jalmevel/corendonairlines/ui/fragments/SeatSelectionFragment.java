/*
 * Bottom sheet that shows a passenger's chosen seat, optionally paired with a second seat. It
 * shows their prices, a struck-through undiscounted price and an exit-row notice. On submit it
 * posts the choice on EventBus. The caller fills seat, the heading texts and optionally secondSeat
 * and secondSeatPrice before the view is created.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jalmevel.corendonairlines.R;

import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmevel.corendonairlines.model.Currency;
import com.jalmevel.corendonairlines.model.ancillary.seat.Seat;

import app.util.DialogUtils;

public final class SeatSelectionFragment extends BottomSheetDialogFragment
{
	public static final int REQUEST_CODE = 0;
	public String headingText;
	public String subheadingText;
	public Seat seat;
	/**
	 * Optional; when null, the second seat row is hidden and secondSeatPrice is ignored.
	 */
	public Seat secondSeat;
	/**
	 * Shown in place of the second seat's own price, formatted with the first seat's currency
	 * symbol.
	 */
	public float secondSeatPrice;

	@Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(com.jalmevel.corendonairlines.R.layout.seat_selection, container, false);
		TextView nameView = (TextView) view.findViewById(com.jalmevel.corendonairlines.R.id.name);
		TextView seat1View = (TextView) view.findViewById(com.jalmevel.corendonairlines.R.id.seat1);
		TextView price1View = (TextView) view.findViewById(com.jalmevel.corendonairlines.R.id.price1);
		TextView seat2View = (TextView) view.findViewById(com.jalmevel.corendonairlines.R.id.seat2);
		TextView price2View = (TextView) view.findViewById(com.jalmevel.corendonairlines.R.id.price2);
		TextView exitInfoView = (TextView) view.findViewById(com.jalmevel.corendonairlines.R.id.exitInfo);
		TextView priceWithoutDiscountView = (TextView) view.findViewById(com.jalmevel.corendonairlines.R.id.priceWithoutDiscount);
		String currencySymbol = Currency.getCurrencySymbolByCode(this.seat.CurrencyCode);
		// Starts hidden and is shown if either seat's first property has code EXIT, compared
		// ignoring case. Only index 0 is checked, and an empty property list never counts.
		exitInfoView.setVisibility(View.GONE);
		Seat seat = this.seat;
		if (seat.PropertyList.size() > 0 && seat.PropertyList.get(0).Code.equalsIgnoreCase("EXIT"))
		{
			exitInfoView.setVisibility(View.VISIBLE);
		}
		DialogUtils.setPassengerTitle(requireContext(), nameView, this.headingText, this.subheadingText);
		seat1View.setText(this.seat.seatName());
		price1View.setText(this.seat.priceWithCurrency());
		// A DiscountSeatPrice of exactly 0 means no discount, so the old price is hidden; any
		// other value shows the undiscounted price struck through.
		if (this.seat.DiscountSeatPrice == 0.0f)
		{
			priceWithoutDiscountView.setVisibility(View.GONE);
		}
		else
		{
			priceWithoutDiscountView.setVisibility(View.VISIBLE);
			SpannableString sp = new SpannableString(this.seat.priceWithoutDiscountWithCurrency());
			// 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the strike covers the whole string but
			// would not grow over text inserted at either end.
			sp.setSpan(new StrikethroughSpan(), 0, sp.length(), 33);
			priceWithoutDiscountView.setText(sp);
		}
		Seat seat2 = this.secondSeat;
		if (seat2 == null)
		{
			((RelativeLayout) view.findViewById(com.jalmevel.corendonairlines.R.id.rl_seat2)).setVisibility(View.GONE);
		}
		else
		{
			seat2View.setText(seat2.seatName());
			price2View.setText(DialogUtils.formatPrice(currencySymbol, this.secondSeatPrice));
			Seat seat3 = this.secondSeat;
			if (seat3.PropertyList.size() > 0 && seat3.PropertyList.get(0).Code.equalsIgnoreCase("EXIT"))
			{
				exitInfoView.setVisibility(View.VISIBLE);
			}
		}
		((Button) view.findViewById(com.jalmevel.corendonairlines.R.id.submit))
				.setOnClickListener(v -> {
					// The chosen seat (and its pair) goes to the seat screen, which adds it to the basket.
					app.state.SeatAddEvent event = new app.state.SeatAddEvent();
					event.seat = this.seat;
					// Null when only one seat was chosen.
					event.returnSeat = this.secondSeat;
					org.greenrobot.eventbus.EventBus.getDefault().post(event);
					dismiss();
				});
		return view;
	}

}
