/*
 * Shows either the login and sign-up pager or the dashboard inside its container, chosen by
 * whether the app has a user. showInitialFragment makes that choice when the view is created and
 * again on each LoginEvent. That event arrives only between onResume and onPause, because the
 * EventBus registration follows those two callbacks. Several lifecycle callbacks also log an
 * analytics trace.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.logging.AnalyticsLogger;

import events.LoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginOrDashboardFragment extends AppBaseFragment {

    public LoginOrDashboardFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.jalmevel.corendonairlines.R.layout.fragment_login_or_dashboard, container, false);

        showInitialFragment();

        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AnalyticsLogger.trace();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        AnalyticsLogger.trace();
    }

    @Override
    public final void onPause() {
        super.onPause();
        AnalyticsLogger.trace();

        // A LoginEvent posted while paused is not received, and onResume does not re-run the
        // choice.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        AnalyticsLogger.trace();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public final void showInitialFragment() {

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // Any fragment already in the container is removed in the same transaction before the
        // replacement is added.
        Fragment fragment = fragmentManager.findFragmentById(com.jalmevel.corendonairlines.R.id.container);
        if (fragment != null) {
            AnalyticsLogger.trace();
            fragmentTransaction.remove(fragment);
        }

        // A null user means logged out and selects the login and sign-up pager, while any user
        // selects the dashboard.
        boolean isUserLoggedIn = app.user != null;
        if (!isUserLoggedIn) {
            fragmentTransaction.replace(
                    com.jalmevel.corendonairlines.R.id.container,
                    new LoginAndSignUpFragment()
                    );
        } else {
            fragmentTransaction.replace(
                    com.jalmevel.corendonairlines.R.id.container,
                    new DashboardFragment()
                    );
        }

        // commit only schedules the transaction, so when called from onCreateView it runs after
        // the layout holding the container is returned.
        fragmentTransaction.commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        AnalyticsLogger.trace();
        showInitialFragment();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
