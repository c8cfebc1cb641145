/*
 * Connects the views and click handlers in CheckInFormActivity's layout to the activity's fields.
 * Each required view is looked up by id and cast to its field's type, and the quoted text names
 * the field or method the view serves.
 */
package com.jalmevel.corendonairlines.ui.activities.checkin;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import app.checkin.FormActionRunnable;
import binding.ViewBindingUtils;
import com.jalmevel.corendonairlines.R;
import com.jaychang.srv.SimpleRecyclerView;

public class CheckInFormActivity_ViewBinding implements Unbinder {
    @Override
    public void unbind() {
    }

    public CheckInFormActivity_ViewBinding(CheckInFormActivity target, View source) {
        target.recyclerView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", SimpleRecyclerView.class);
        target.navigationTitle = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.navigation_title, "field 'navigationTitle'"), R.id.navigation_title, "field 'navigationTitle'", TextView.class);
        target.spinner = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.spinner, "field 'spinner'"), R.id.spinner, "field 'spinner'", ProgressBar.class);
        // The bottom view is looked up once, then both stored as bottomView and given a click
        // listener. The back button gets only a listener, built on the same target with a
        // different mode number.
        View view = ViewBindingUtils.findRequiredView(source, R.id.bottom, "field 'bottomView' and method 'submitForm'");
        target.bottomView = ViewBindingUtils.castView(view, R.id.bottom, "field 'bottomView'", RelativeLayout.class);
        view.setOnClickListener(new FormActionRunnable(target, 0));
        view = ViewBindingUtils.findRequiredView(source, R.id.back, "method 'close'");
        view.setOnClickListener(new FormActionRunnable(target, 1));
    }
}
