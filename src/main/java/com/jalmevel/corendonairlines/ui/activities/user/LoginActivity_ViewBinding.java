package com.jalmevel.corendonairlines.ui.activities.user;

import butterknife.internal.Utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.base.NavigationAction;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.jalmevel.corendonairlines.R;

/**
 * Binds LoginActivity's tabs and viewPager fields and wires its close button. Each view is found
 * with Utils.findRequiredView and type-checked with Utils.castView, and both fail with the field's
 * description if the view is missing or has the wrong class. unbind releases nothing.
 */
public class LoginActivity_ViewBinding implements Unbinder {

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        target.tabs =
                (TabLayout) Utils.castView(Utils.findRequiredView(source,
                        R.id.tabs, "field 'tabs'"), R.id.tabs, "field 'tabs'", TabLayout.class);
        target.viewPager =
                (ViewPager) Utils.castView(Utils.findRequiredView(source,
                        R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // The close view's listener is a NavigationAction given this binding, the target and a
        // fixed integer; the description names close as the handler.
        Utils.findRequiredView(source, R.id.close, "method 'close'").setOnClickListener(new NavigationAction(this, target, 22));
    }

    @Override
    public void unbind() {
    }
}
