/*
 * Looks up the activity's three views in the given root view, assigns them to its fields and
 * attaches a click listener to the back view.
 */
package com.jalmevel.corendonairlines.ui.activities.checkin;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;
import com.jaychang.srv.SimpleRecyclerView;

import app.base.NavigationAction;

import binding.ViewBindingUtils;

public class CheckInFlightsActivity_ViewBinding implements Unbinder {
  public CheckInFlightsActivity_ViewBinding(final CheckInFlightsActivity target, View source) {
    // Each view goes first through the optional finder and then through the required finder, which
    // also takes the id, a field description and the expected view class.
    target.recyclerView = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", SimpleRecyclerView.class);
    target.navigationTitle = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.navigation_title, "field 'navigationTitle'"), R.id.navigation_title, "field 'navigationTitle'", TextView.class);
    target.checkinSuccess = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.checkin_success, "field 'checkinSuccess'"), R.id.checkin_success, "field 'checkinSuccess'", TextView.class);
    ViewBindingUtils.findOptionalView(source, R.id.back, "method 'close'").setOnClickListener(new NavigationAction(this, target, 6));
  }

    /**
     * Releases nothing: the target's fields and the back listener stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}
