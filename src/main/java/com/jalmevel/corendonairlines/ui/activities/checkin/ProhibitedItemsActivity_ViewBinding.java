/*
 * Binds the agreement checkbox of ProhibitedItemsActivity and attaches click listeners to its back
 * and submit buttons. Both listeners are ProhibitedActionRunnable objects on the same target, told
 * apart by a mode number: 0 for the view described as close and 1 for submitTapped.
 */
package com.jalmevel.corendonairlines.ui.activities.checkin;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;

import app.checkin.ProhibitedActionRunnable;
import binding.ViewBindingUtils;
import com.jalmevel.corendonairlines.R;

public class ProhibitedItemsActivity_ViewBinding implements Unbinder {
    @Override
    public void unbind() {
    }

    public ProhibitedItemsActivity_ViewBinding(ProhibitedItemsActivity target, View source) {
        target.checkAgree = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.check_agree, "field 'checkAgree'"), R.id.check_agree, "field 'checkAgree'", CheckBox.class);
        View view = ViewBindingUtils.findRequiredView(source, R.id.back, "method 'close'");
        view.setOnClickListener(new ProhibitedActionRunnable(target, 0));
        view = ViewBindingUtils.findRequiredView(source, R.id.submit, "method 'submitTapped'");
        view.setOnClickListener(new ProhibitedActionRunnable(target, 1));
    }
}
