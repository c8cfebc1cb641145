/*
 * Fills the activity's recyclerView and userName fields from the layout, checking each view's
 * class with castView. It sets a NavigationAction on back, built with this binding, the activity
 * and the code 8. findRequiredView throws when an id is missing.
 */
package com.jalmevel.corendonairlines.ui.activities.dashboard;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.NavigationAction;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevel.corendonairlines.R;

public class DashboardActivity_ViewBinding implements Unbinder {
    public DashboardActivity_ViewBinding(DashboardActivity dashboardActivity, View view) {
        dashboardActivity.recyclerView = (RecyclerView) Utils.castView(Utils.findRequiredView(view, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        dashboardActivity.userName = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.userName, "field 'userName'"), R.id.userName, "field 'userName'", TextView.class);
        Utils.findRequiredView(view, R.id.back, "method 'backTapped'").setOnClickListener(new NavigationAction(this, dashboardActivity, 8));
    }

    @Override
    public void unbind() {
    }
}
