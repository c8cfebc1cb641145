/*
 * Binds UpdatePasswordActivity's three password fields and three eye icons, and wires five click
 * handlers. Each view is found by id with Utils.findRequiredView and type-checked with
 * Utils.castView, and both fail with the description string if the view is missing or has the
 * wrong class. Each eye view is looked up once, stored in its field and given a listener. All
 * listeners are UpdatePasswordClickListener instances holding the target and an integer, and
 * unbind releases nothing.
 */
package com.jalmevel.corendonairlines.ui.activities.user;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import account.UpdatePasswordClickListener;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {

    public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target, View source) {
        target.passwordX =
                (EditText) Utils.castView(Utils.findRequiredView(source,
                        R.id.passwordX, "field 'passwordX'"), R.id.passwordX, "field 'passwordX'", EditText.class);
        target.passwordN1 =
                (EditText) Utils.castView(Utils.findRequiredView(source,
                        R.id.passwordN1, "field 'passwordN1'"), R.id.passwordN1, "field 'passwordN1'", EditText.class);
        target.passwordN2 =
                (EditText) Utils.castView(Utils.findRequiredView(source,
                        R.id.passwordN2, "field 'passwordN2'"), R.id.passwordN2, "field 'passwordN2'", EditText.class);
        // The view variable is reused for each eye icon, so the same lookup fills the field and
        // receives that icon's listener.
        View view = Utils.findRequiredView(source, R.id.eyeX, "field 'eyeX' and method 'eyeXTapped'");
        target.eyeX =
                (ImageView) Utils.castView(view, R.id.eyeX, "field 'eyeX'", ImageView.class);
        // Tags 0, 1 and 2 go with the eye views whose descriptions name eyeXTapped, eyeN1Tapped
        // and eyeN2Tapped.
        view.setOnClickListener(new UpdatePasswordClickListener(target, 0));
        view = Utils.findRequiredView(source, R.id.eyeN1, "field 'eyeN1' and method 'eyeN1Tapped'");
        target.eyeN1 =
                (ImageView) Utils.castView(view, R.id.eyeN1, "field 'eyeN1'", ImageView.class);
        view.setOnClickListener(new UpdatePasswordClickListener(target, 1));
        view = Utils.findRequiredView(source, R.id.eyeN2, "field 'eyeN2' and method 'eyeN2Tapped'");
        target.eyeN2 =
                (ImageView) Utils.castView(view, R.id.eyeN2, "field 'eyeN2'", ImageView.class);
        view.setOnClickListener(new UpdatePasswordClickListener(target, 2));
        // Tag 3 goes with submit and tag 4 with back, matching the handler named in each
        // description.
        Utils.findRequiredView(source, R.id.submit, "method 'submitTapped'").setOnClickListener(new UpdatePasswordClickListener(target, 3));
        Utils.findRequiredView(source, R.id.back, "method 'backTapped'").setOnClickListener(new UpdatePasswordClickListener(target, 4));
    }

    @Override
    public void unbind() {
    }
}
