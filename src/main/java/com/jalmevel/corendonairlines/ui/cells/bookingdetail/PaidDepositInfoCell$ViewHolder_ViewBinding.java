package com.jalmevel.corendonairlines.ui.cells.bookingdetail;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;


import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

/**
 * Binds the two deposit text views; both ids are required in the layout.
 */
public class PaidDepositInfoCell$ViewHolder_ViewBinding implements Unbinder {

	public PaidDepositInfoCell$ViewHolder_ViewBinding(
			PaidDepositInfoCell$ViewHolder target, View view) {
		target.amount = Utils.findRequiredViewAsType(view, R.id.amount, "field 'amount'", TextView.class);
		target.passengerCount = Utils.findRequiredViewAsType(view, R.id.passenger_count, "field 'passengerCount'", TextView.class);
	}

    @Override
    public void unbind() {
    }
}
