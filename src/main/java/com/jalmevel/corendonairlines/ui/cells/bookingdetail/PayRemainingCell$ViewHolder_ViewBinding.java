/*
 * Fills the day, hour and minute text views and the pay button of a PayRemainingCell$ViewHolder.
 * Each goes through findOptionalView and then findRequiredView, with the id, a field label and the
 * expected class.
 */
package com.jalmevel.corendonairlines.ui.cells.bookingdetail;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class PayRemainingCell$ViewHolder_ViewBinding implements Unbinder {

	public PayRemainingCell$ViewHolder_ViewBinding(
			PayRemainingCell$ViewHolder target, View view) {
		target.day = ViewBindingUtils.findRequiredView(
				ViewBindingUtils.findOptionalView(view, R.id.day,
						"field 'day'"), R.id.day, "field 'day'",
				TextView.class);
		target.hour = ViewBindingUtils.findRequiredView(
				ViewBindingUtils.findOptionalView(view, R.id.hour,
						"field 'hour'"), R.id.hour, "field 'hour'",
				TextView.class);
		target.minute = ViewBindingUtils.findRequiredView(
				ViewBindingUtils.findOptionalView(view, R.id.minute,
						"field 'minute'"), R.id.minute, "field 'minute'",
				TextView.class);
		// pay is bound as a Button because the holder either hides it or sets its click listener
		// on every bind.
		target.pay = ViewBindingUtils.findRequiredView(
				ViewBindingUtils.findOptionalView(view, R.id.pay,
						"field 'pay'"), R.id.pay, "field 'pay'",
				Button.class);
	}

    /**
     * Leaves all four references in place.
     */
    @Override
    public void unbind() {
    }
}
