/*
 * Binds the list view and title of Countries to their fields and attaches a click listener to the
 * back button. This listener is built with the binding object as well as the target, plus the
 * number 7.
 */
package com.jalmevel.corendonairlines.ui.activities.checkin;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import app.base.NavigationAction;
import binding.ViewBindingUtils;
import com.jalmevel.corendonairlines.R;

public class Countries_ViewBinding implements Unbinder {
    @Override
    public void unbind() {
    }

    public Countries_ViewBinding(Countries target, View source) {
        target.listView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'", ListView.class);
        target.navigationTitle = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.navigation_title, "field 'navigationTitle'"), R.id.navigation_title, "field 'navigationTitle'", TextView.class);
        View view = ViewBindingUtils.findRequiredView(source, R.id.back, "method 'close'");
        view.setOnClickListener(new NavigationAction(this, target, 7));
    }
}
