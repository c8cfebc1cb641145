/*
 * Attaches AccountManagementClickListener to the back, login options, change password and delete
 * views, with codes 0 to 3 in that order matching the handler names in the description strings. A
 * missing id makes findRequiredView throw.
 */
package com.jalmevel.corendonairlines.ui.activities.dashboard;

import android.view.View;

import bindings.AccountManagementClickListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevel.corendonairlines.R;

public class AccountManagementActivity_ViewBinding implements Unbinder {
    public AccountManagementActivity_ViewBinding(AccountManagementActivity accountManagementActivity, View view) {
        Utils.findRequiredView(view, R.id.back, "method 'backTapped'").setOnClickListener(new AccountManagementClickListener(accountManagementActivity, 0));
        Utils.findRequiredView(view, R.id.login_options, "method 'loginOptionsTapped'").setOnClickListener(new AccountManagementClickListener(accountManagementActivity, 1));
        Utils.findRequiredView(view, R.id.change_password, "method 'changePasswordTapped'").setOnClickListener(new AccountManagementClickListener(accountManagementActivity, 2));
        Utils.findRequiredView(view, R.id.delete, "method 'deleteTapped'").setOnClickListener(new AccountManagementClickListener(accountManagementActivity, 3));
    }

    @Override
    public void unbind() {
    }
}
