package com.jalmevel.corendonairlines.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import events.LoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Container that shows LoginAndSignUpFragment when app.user is null and DashboardFragment
 * otherwise. It rebuilds the choice on every LoginEvent.
 */
public class LoginOrDashboardFragment extends AppBaseFragment {

    public LoginOrDashboardFragment() {
    }

    @Override
    public final View z(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(com.jalmevel.corendonairlines.R.layout.fragment_login_or_dashboard, container, false);

        // Called before the view is returned, so it relies on the child fragment manager rather
        // than on this view.
        showInitialFragment();

        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public final void A() {
        mCalled = true;
        ye.b_2.b();
    }

    @Override
    public final void C() {
        mCalled = true;
        ye.b_2.b();
    }

    @Override
    public final void E() {
        mCalled = true;
        ye.b_2.b();

        // Registration is added in F and removed in E, so LoginEvents are only received between
        // those two calls.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void F() {
        mCalled = true;
        ye.b_2.b();

        // The guard avoids a duplicate-registration exception if F runs again without E in
        // between.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public final void showInitialFragment() {

        FragmentManager fragmentManager = l();
        e1.a_2 fragmentTransaction = g4.c_2.h(
                fragmentManager, fragmentManager);

        // Any fragment already in the container is removed first, so repeated LoginEvents never
        // stack screens.
        Fragment fragment = fragmentManager.findFragmentById(com.jalmevel.corendonairlines.R.id.container);
        if (fragment != null) {
            ye.b_2.b();
            fragmentTransaction.g(fragment);
        }

        // A logged-in state is inferred only from app.user being non-null.
        boolean isUserLoggedIn = app.user != null;
        if (!isUserLoggedIn) {
            fragmentTransaction.e(
                    com.jalmevel.corendonairlines.R.id.container,
                    new LoginAndSignUpFragment(),
                    null,
                    2
            );
        } else {
            fragmentTransaction.e(
                    com.jalmevel.corendonairlines.R.id.container,
                    new DashboardFragment(),
                    null,
                    2
            );
        }

        fragmentTransaction.d(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        ye.b_2.b();
        showInitialFragment();
    }

    @Override
    public final void H() {
        mCalled = true;
    }
}
