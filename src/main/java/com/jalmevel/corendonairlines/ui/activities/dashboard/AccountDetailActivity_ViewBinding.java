/*
 * Wires the four clickable views of the account details layout to AccountDetailClickListener
 * instances. Each is given the activity and a code from 0 to 3 that lines up with the handler
 * named in its description string: back, profile, manage, channels.
 */
package com.jalmevel.corendonairlines.ui.activities.dashboard;

import android.view.View;

import bindings.AccountDetailClickListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevel.corendonairlines.R;

public class AccountDetailActivity_ViewBinding implements Unbinder {
    /**
     * findRequiredView throws when an id is missing from the layout, so all four ids must exist in
     * the view.
     */
    public AccountDetailActivity_ViewBinding(AccountDetailActivity accountDetailActivity, View view) {
        Utils.findRequiredView(view, R.id.back, "method 'backTapped'").setOnClickListener(new AccountDetailClickListener(accountDetailActivity, 0));
        Utils.findRequiredView(view, R.id.ll_profile, "method 'profileTapped'").setOnClickListener(new AccountDetailClickListener(accountDetailActivity, 1));
        Utils.findRequiredView(view, R.id.ll_manage, "method 'manageTapped'").setOnClickListener(new AccountDetailClickListener(accountDetailActivity, 2));
        Utils.findRequiredView(view, R.id.ll_channels, "method 'channelTapped'").setOnClickListener(new AccountDetailClickListener(accountDetailActivity, 3));
    }

    @Override
    public void unbind() {
    }
}
