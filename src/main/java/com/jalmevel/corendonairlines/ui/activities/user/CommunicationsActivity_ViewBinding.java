/*
 * Connects CommunicationsActivity's annotated fields and click handlers to views in the given root
 * view. Each field is looked up by resource id with Utils.findRequiredView and then checked
 * against its expected type with Utils.castView. Both fail with a message built from the
 * description string if the id is missing or the view is the wrong class. The back and submit
 * views get ActivityClickListener instances that carry the target and an integer, and unbind does
 * nothing.
 */
package com.jalmevel.corendonairlines.ui.activities.user;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import account.ActivityClickListener;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class CommunicationsActivity_ViewBinding implements Unbinder {

    public CommunicationsActivity_ViewBinding(CommunicationsActivity target, View source) {
        // Each description string names the field it fills, so a failed lookup or cast reports
        // which binding broke.
        target.spinner =
                (ProgressBar) Utils.castView(Utils.findRequiredView(source,
                        R.id.spinner, "field 'spinner'"), R.id.spinner, "field 'spinner'", ProgressBar.class);
        target.email =
                (TextView) Utils.castView(Utils.findRequiredView(source,
                        R.id.email, "field 'email'"), R.id.email, "field 'email'", TextView.class);
        target.phone1 =
                (TextView) Utils.castView(Utils.findRequiredView(source, R.id.phone1, "field 'phone1'"), R.id.phone1, "field 'phone1'", TextView.class);
        target.phone2 =
                (TextView) Utils.castView(Utils.findRequiredView(source, R.id.phone2, "field 'phone2'"), R.id.phone2, "field 'phone2'", TextView.class);
        target.checkEmail =
                (CheckBox) Utils.castView(Utils.findRequiredView(source,
                        R.id.check_email, "field 'checkEmail'"), R.id.check_email, "field 'checkEmail'", CheckBox.class);
        target.checkSms =
                (CheckBox) Utils.castView(Utils.findRequiredView(source,
                        R.id.check_sms, "field 'checkSms'"), R.id.check_sms, "field 'checkSms'", CheckBox.class);
        target.checkCall =
                (CheckBox) Utils.castView(Utils.findRequiredView(source,
                        R.id.check_call, "field 'checkCall'"), R.id.check_call, "field 'checkCall'", CheckBox.class);
        // The description names backTapped for the listener tagged 0 and saveTapped for the
        // listener tagged 1.
        Utils.findRequiredView(source, R.id.back, "method 'backTapped'").setOnClickListener(new ActivityClickListener(target, 0));
        Utils.findRequiredView(source, R.id.submit, "method 'saveTapped'").setOnClickListener(new ActivityClickListener(target, 1));
    }

    /**
     * Nothing is released here, so the target keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
