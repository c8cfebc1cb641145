/*
 * Binds FlightChangeActivity's list and spinner by id, each looked up optionally and then checked
 * as required with its expected class, and gives the back view a NavigationAction listener.
 */
package com.jalmevel.corendonairlines.ui.activities.booking;

import binding.ViewBindingUtils;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

import app.base.NavigationAction;

public class FlightChangeActivity_ViewBinding implements Unbinder {

    public FlightChangeActivity_ViewBinding(FlightChangeActivity target, View source) {

        target.recyclerView     = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.spinner = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.spinner, "field 'spinner'"), R.id.spinner, "field 'spinner'", ProgressBar.class);

        View view;
        view = ViewBindingUtils.findOptionalView(source, R.id.back, "method 'backTapped'");
        // NavigationAction receives this binding and the activity, with code 4.
        view.setOnClickListener(new NavigationAction(this, target, 4));
    }

    /**
     * Unbinding releases nothing.
     */
    @Override
    public void unbind() {
    }

}
