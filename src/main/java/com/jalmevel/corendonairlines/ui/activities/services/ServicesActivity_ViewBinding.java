/*
 * Binds the views of ServicesActivity and attaches the click listeners for its summary and back
 * views. Each findRequired call throws when its id is missing from the inflated layout, so the
 * services layout must contain all of them. The label passed with each lookup names the field or
 * method reported in that error. unbind leaves the fields and listeners in place.
 */
package com.jalmevel.corendonairlines.ui.activities.services;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevel.corendonairlines.R;
import com.jaychang.srv.SimpleRecyclerView;

import app.services.callback.ServicesActionTask;

public class ServicesActivity_ViewBinding implements Unbinder {
  public ServicesActivity_ViewBinding(ServicesActivity target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SimpleRecyclerView.class);
    target.navigationTitle = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'navigationTitle'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", ProgressBar.class);
    target.summaryTitle = Utils.findRequiredViewAsType(source, R.id.summary_title, "field 'summaryTitle'", TextView.class);
    target.summarySubtitle = Utils.findRequiredViewAsType(source, R.id.summary_subtitle, "field 'summarySubtitle'", TextView.class);
    View view;
    // The labels name summaryTapped and close, which the listeners built with 0 and 1 stand for.
    view = Utils.findRequiredView(source, R.id.summary, "method 'summaryTapped'");
    view.setOnClickListener(new ServicesActionTask(target, 0));
    view = Utils.findRequiredView(source, R.id.back, "method 'close'");
    view.setOnClickListener(new ServicesActionTask(target, 1));
  }

  @Override
  public void unbind() {
  }
}
