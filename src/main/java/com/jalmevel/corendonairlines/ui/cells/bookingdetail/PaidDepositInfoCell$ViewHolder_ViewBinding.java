/*
 * Connects the amount and passenger_count text views to a PaidDepositInfoCell$ViewHolder's fields.
 * Each goes through findOptionalView and then findRequiredView, given the id, a field label and
 * TextView.class.
 */
package com.jalmevel.corendonairlines.ui.cells.bookingdetail;

import android.view.View;
import android.widget.TextView;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class PaidDepositInfoCell$ViewHolder_ViewBinding implements Unbinder {

	public PaidDepositInfoCell$ViewHolder_ViewBinding(
			PaidDepositInfoCell$ViewHolder target, View view) {
		target.amount = ViewBindingUtils.findRequiredView(
				ViewBindingUtils.findOptionalView(view, R.id.amount,
						"field 'amount'"), R.id.amount, "field 'amount'",
				TextView.class);
		target.passengerCount = ViewBindingUtils.findRequiredView(
				ViewBindingUtils.findOptionalView(view,
						R.id.passenger_count, "field 'passengerCount'"),
				R.id.passenger_count, "field 'passengerCount'",
				TextView.class);
	}

    /**
     * Does nothing, so the two field references stay set.
     */
    @Override
    public void unbind() {
    }
}
