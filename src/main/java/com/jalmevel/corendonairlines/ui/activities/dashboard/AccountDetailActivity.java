/*
 * Account details menu: each tap handler opens one account screen (profile, account management or
 * communications), or finishes for back. The activity registers with the default EventBus in
 * onCreate and unregisters in onDestroy. While registered, a BookingFinishedEvent closes it on the
 * main thread.
 */
package com.jalmevel.corendonairlines.ui.activities.dashboard;

import android.content.Intent;
import android.os.Bundle;

import base.BaseActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.ui.activities.user.CommunicationsActivity;
import com.jalmevel.corendonairlines.ui.activities.user.ProfileActivity;

import events.BookingFinishedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountDetailActivity extends BaseActivity {

    @OnClick(R.id.back)
    public void backTapped() {
        finish();
    }

    @OnClick(R.id.ll_channels)
    public void channelTapped() {
        startActivity(new Intent(this, CommunicationsActivity.class));
    }

    @OnClick(R.id.ll_manage)
    public void manageTapped() {
        startActivity(new Intent(this, AccountManagementActivity.class));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_details);
        // Binding must come after setContentView so that the clicked views exist in the inflated
        // layout.
        ButterKnife.bind(this);
        // Registration relies on the @Subscribe method below. The matching unregister in onDestroy
        // keeps the bus from holding a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BookingFinishedEvent event) {
        finish();
    }

    @OnClick(R.id.ll_profile)
    public void profileTapped() {
        startActivity(new Intent(this, ProfileActivity.class));
    }
}
