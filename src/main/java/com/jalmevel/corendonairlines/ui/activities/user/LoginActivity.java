/*
 * Hosts the login screen: after binding its views it gives the ViewPager a LoginPagerAdapter and
 * links the TabLayout to that pager. The close button finishes the activity.
 */
package com.jalmevel.corendonairlines.ui.activities.user;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import account.LoginPagerAdapter;

import app.base.BaseActivity2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.jalmevel.corendonairlines.R;

public class LoginActivity extends BaseActivity2 {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        ButterKnife.bind(this);

        // The adapter gets this activity and the support fragment manager, and it must be set
        // before setupWithViewPager so the tabs can read the pager's pages.
        LoginPagerAdapter pagerAdapter = new LoginPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabs.setupWithViewPager(viewPager);
    }

    @OnClick(R.id.close)
    public void close() {
        finish();
    }
}
