package com.jalmevel.corendonairlines.ui.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import adapters.LoginPagerAdapter;

/**
 * Hosts the login and sign-up pages as swipeable tabs.
 */
public class LoginAndSignUpFragment extends com.jalmevel.corendonairlines.ui.fragments.AppBaseFragment {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabs)
    TabLayout tabs;

    public LoginAndSignUpFragment() {
    }

    @Override
    public final View z(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(com.jalmevel.corendonairlines.R.layout.fragment_login_and_signup, container, false);
        // Binding has to run before the adapter is set, because viewPager and tabs are null until
        // then.
        ButterKnife.a(view, this);

        // The pager adapter gets the child fragment manager, so its pages are owned by this
        // fragment.
        LoginPagerAdapter pagerAdapter = new LoginPagerAdapter(this, l());
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's pages, so it must come after
        // setAdapter.
        tabs.setupWithViewPager(viewPager);

        return view;
    }
}
