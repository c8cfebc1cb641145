/*
 * Hosts the login and sign-up screens as pages of a ViewPager with a matching row of tabs.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import com.jalmevel.corendonairlines.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import account.LoginPagerAdapter;

public class LoginAndSignUpFragment extends com.jalmevel.corendonairlines.ui.fragments.AppBaseFragment {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabs;

    public LoginAndSignUpFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.jalmevel.corendonairlines.R.layout.fragment_login_and_signup, container, false);
        ButterKnife.bind(this, view);

        // The adapter gets the child fragment manager, so its page fragments are nested under this
        // fragment rather than the activity.
        LoginPagerAdapter pagerAdapter = new LoginPagerAdapter(this, getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // This runs after the adapter is set, so the tabs are built from its pages and follow
        // swipes.
        tabs.setupWithViewPager(viewPager);

        return view;
    }
}
