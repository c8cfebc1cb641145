/*
 * Wires SBMListActivity's views by id. Each required view is looked up in the given root and cast,
 * the recycler, title and done button are stored in the activity's fields, and the done and back
 * views get click listeners that hold the activity.
 */
package com.jalmevel.corendonairlines.ui.activities.services;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;
import com.jaychang.srv.SimpleRecyclerView;

import callbacks.ViewClickListener;

public class SBMListActivity_ViewBinding implements Unbinder {

    public SBMListActivity_ViewBinding(SBMListActivity activity, View view) {

        activity.recyclerView = (SimpleRecyclerView) Utils.castView(Utils.findRequiredView(view, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", SimpleRecyclerView.class);
        activity.navigationTitle = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.navigation_title, "field 'navigationTitle'"), R.id.navigation_title, "field 'navigationTitle'", TextView.class);
        // The done view is looked up once and used both for the submit field and for its listener,
        // which is built with 0. The back view's listener uses 1.
        View view2 = Utils.findRequiredView(view, R.id.done, "field 'submit' and method 'done'");
        activity.submit = (Button) Utils.castView(view2, R.id.done, "field 'submit'", Button.class);
        view2.setOnClickListener(new ViewClickListener(activity, 0));
        Utils.findRequiredView(view, R.id.back, "method 'close'").setOnClickListener(new ViewClickListener(activity, 1));
    }

    /**
     * Releases nothing, so the activity keeps its view references after unbind.
     */
    @Override
    public void unbind() {
        // nothing to release
    }
}
