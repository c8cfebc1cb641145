/*
 * Fills the tab layout and view pager fields of a LoginAndSignUpFragment from its inflated layout.
 * ButterKnife.bind in that fragment's onCreateView reaches this constructor, and it throws if
 * either id is missing or has the wrong view type.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalmevel.corendonairlines.R;

public class LoginAndSignUpFragment_ViewBinding implements Unbinder {
    public LoginAndSignUpFragment_ViewBinding(LoginAndSignUpFragment target, View source) {
        target.tabs = (TabLayout) Utils.castView(Utils.findRequiredView(source, R.id.tabs, "field 'tabs'"), R.id.tabs, "field 'tabs'", TabLayout.class);
        target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
    }
}
