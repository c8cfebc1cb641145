/*
 * Binds the main screen's back view, failing with the quoted description if the layout lacks it,
 * and hands its click to a NavigationAction with code 1; unbind releases nothing.
 */
package com.jalmevel.corendonairlines.ui.activities;

import butterknife.internal.Utils;

import android.view.View;

import app.base.NavigationAction;


import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class MainActivity_ViewBinding implements Unbinder {

    public MainActivity_ViewBinding(MainActivity target, View source) {
        View view = Utils.findRequiredView(source, R.id.back, "method 'backTapped'");
        view.setOnClickListener(new NavigationAction(this, target, 1));
    }

    @Override
    public void unbind() {
    }
}
