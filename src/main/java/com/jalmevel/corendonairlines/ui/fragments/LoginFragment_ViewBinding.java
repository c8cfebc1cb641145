/*
 * Binds LoginFragment's email, password and eye views and attaches click listeners for the eye,
 * forgot-password link and submit button. Each LoginTapAction gets the fragment and a distinct
 * index from 0 to 2. Missing ids or wrong view types throw.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevel.corendonairlines.R;

public class LoginFragment_ViewBinding implements Unbinder {
    public LoginFragment_ViewBinding(LoginFragment target, View source) {
        target.email = Utils.castView(Utils.findRequiredView(source, R.id.email, "field 'email'"), R.id.email, "field 'email'", EditText.class);
        target.password = Utils.castView(Utils.findRequiredView(source, R.id.password, "field 'password'"), R.id.password, "field 'password'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.eye, "field 'eye' and method 'eyeTapped'");
        target.eye = Utils.castView(view, R.id.eye, "field 'eye'", ImageView.class);
        view.setOnClickListener(new LoginTapAction(target, 0));
        // The forgot-password link and submit button are not stored as fields, and only their
        // listeners reach the fragment.
        Utils.findRequiredView(source, R.id.forgot_password, "method 'forgotPasswordTapped'").setOnClickListener(new LoginTapAction(target, 1));
        Utils.findRequiredView(source, R.id.submit, "method 'submitTapped'").setOnClickListener(new LoginTapAction(target, 2));
    }

    @Override
    public void unbind() {
    }
}
