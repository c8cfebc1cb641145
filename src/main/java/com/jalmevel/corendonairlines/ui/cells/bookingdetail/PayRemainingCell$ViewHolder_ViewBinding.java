package com.jalmevel.corendonairlines.ui.cells.bookingdetail;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;


import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

/**
 * Binds the countdown fields and the pay button; each id must exist in the layout with the
 * matching type.
 */
public class PayRemainingCell$ViewHolder_ViewBinding implements Unbinder {

	public PayRemainingCell$ViewHolder_ViewBinding(
			PayRemainingCell$ViewHolder target, View view) {
		target.day = Utils.findRequiredViewAsType(view, R.id.day, "field 'day'", TextView.class);
		target.hour = Utils.findRequiredViewAsType(view, R.id.hour, "field 'hour'", TextView.class);
		target.minute = Utils.findRequiredViewAsType(view, R.id.minute, "field 'minute'", TextView.class);
		target.pay = Utils.findRequiredViewAsType(view, R.id.pay, "field 'pay'", Button.class);
	}

    @Override
    public void unbind() {
    }
}
