/*
 * Looks up the dashboard's RecyclerView and user name TextView by id in the inflated view and
 * stores them on the DashboardFragment. Unlike the other bindings, it attaches no click listeners,
 * because row taps go through the adapter's listener.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

import binding.ViewBindingUtils;

public class DashboardFragment_ViewBinding implements Unbinder {
  public DashboardFragment_ViewBinding(DashboardFragment target, View source) {
    target.recyclerView = (RecyclerView) ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.userName = (TextView) ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.userName, "field 'userName'"), R.id.userName, "field 'userName'", TextView.class);
  }

    @Override
    public void unbind() {
    }
}
