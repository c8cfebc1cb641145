/*
 * Shows a countdown to a payment deadline and a pay button that opens PaymentActivity for the
 * booking's balance. The deadline string in remainingText is read as Europe/Amsterdam local time,
 * compared with the current instant and split into days, hours and minutes. Once the deadline has
 * passed, zeros are shown and the button is hidden.
 */
package com.jalmevel.corendonairlines.ui.cells.bookingdetail;

import com.jalmevel.corendonairlines.R;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import android.content.Intent;

import com.jalmevel.corendonairlines.ui.activities.payment.PaymentActivity;

import java.util.List;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;

import org.joda.time.Hours;
import org.joda.time.Minutes;

import org.joda.time.chrono.ISOChronology;

import adapter.AdapterItem;
import adapter.BaseViewHolder;

import app.bookingdetail.cells.PayRemainingCell;

public class PayRemainingCell$ViewHolder extends BaseViewHolder {


	public static final int viewType = 0;

	@BindView(R.id.day)
	TextView day;

	@BindView(R.id.hour)
	TextView hour;

	@BindView(R.id.minute)
	TextView minute;

	@BindView(R.id.pay)
	Button pay;


	/**
	 * Bind the adapter item and the payloads to this view.
	 **/
	@Override
	public final void bind(AdapterItem adapterItem, List payloads) {
		PayRemainingCell payRemainingCell = (PayRemainingCell) adapterItem;
		// remainingText must match this pattern exactly, with no zone offset or fraction;
		// otherwise Joda's parseDateTime throws IllegalArgumentException and the bind fails.
		DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss");

		DateTimeZone dateTimeZone = DateTimeZone.forID("Europe/Amsterdam");
        long now = System.currentTimeMillis();
        ISOChronology chrono = ISOChronology.getInstance(dateTimeZone);

        DateTime start = new DateTime(now, chrono);

		    DateTime end =  dtf.withZone(dateTimeZone).parseDateTime(payRemainingCell.remainingText);
		    // Only a deadline strictly before now counts as passed; a deadline equal to now takes
		    // the else branch and shows 0, 00 and 00.
		    if (end.getMillis() < start.getMillis()) {
    		        day.setText("00");
    		        hour.setText("00");
    		        minute.setText("00");
                    pay.setVisibility(View.GONE);
		    } else {

		        // Each count is the whole number of periods between the two instants, truncated
		        // and then reduced to its unit. A deadline 2 days 5 hours 30 minutes ahead gives
		        // 53 % 24 = 5 hours and 3210 % 60 = 30 minutes, shown as "2", "05" and "30"; days
		        // are not zero-padded.
		        int days = Days.daysBetween(start, end).getDays();
		        int hours = Hours.hoursBetween(start, end).getHours() % 24;
		        int minutes = Minutes.minutesBetween(start, end).getMinutes() % 60;

		        day.setText(days + "");
		        hour.setText(String.format("%02d", hours));
		        minute.setText(String.format("%02d", minutes));

				// Paying the rest opens the payment screen for the booking's open balance.
				pay.setOnClickListener(v -> {
					// The extras carry the pnr, the surname, the whole balance object, and its
					// BalanceAmount under grand_total. All are read from the activity when the
					// button is tapped, not when the row is bound.
					Intent intent = new Intent(payRemainingCell.activity, PaymentActivity.class);
					intent.putExtra("pnr", payRemainingCell.activity.pnr);
					intent.putExtra("surname", payRemainingCell.activity.surname);
					intent.putExtra("bookingBalance", payRemainingCell.activity.balance);
					intent.putExtra("grand_total", payRemainingCell.activity.balance.BalanceAmount);
					payRemainingCell.activity.startActivity(intent);
				});
			}



	}


	/**
	 * recycle the view
	 **/
	@Override
	public final void unbind(AdapterItem adapterItem) {
		PayRemainingCell payRemainingCell = (PayRemainingCell) adapterItem;

	}


	/**
	 * constructor
	 **/
	public PayRemainingCell$ViewHolder(View itemView) {
		super(itemView);

	}


}
