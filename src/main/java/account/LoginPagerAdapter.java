/*
 * Gives a view pager its two login-screen pages and their titles. It works from either a hosting
 * fragment or a plain context.
 */
package account;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.ui.fragments.LoginFragment;

/**
 * The two pages of the login screen: log in (page 0) and sign up (page 1). When the pager sits in
 * a fragment (the main screen's account tab) the login page is told so with "fromTab", and then
 * keeps its screen open after a login.
 */
public class LoginPagerAdapter extends FragmentPagerAdapter {

    /** The sign-up page, made by name so that the login page does not wait for it. */
    static final String SIGNUP_FRAGMENT = "com.jalmevel.corendonairlines.ui.fragments.SignupFragment";

    /**
     * Must be a Fragment or a Context; anything else throws ClassCastException once a title or the
     * sign-up page is requested.
     */
    public final Object owner;

    public LoginPagerAdapter(Object owner, FragmentManager fragmentManager) {
        // With this behaviour only the page on screen is resumed, and the other page stays
        // started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.owner = owner;
    }

    private Context context() {
        return owner instanceof Fragment ? ((Fragment) owner).requireContext() : (Context) owner;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            LoginFragment fragment = new LoginFragment();
            Bundle args = new Bundle();
            // Decided from the owner's type each time the page is created: true only when a
            // fragment hosts the pager.
            args.putBoolean("fromTab", owner instanceof Fragment);
            fragment.setArguments(args);
            return fragment;
        }
        return Fragment.instantiate(context(), SIGNUP_FRAGMENT);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position 0 gets the login title; every other position, here only 1, gets the sign-up
        // title.
        return context().getString(position == 0 ? R.string.Login : R.string.Sign_up);
    }
}
