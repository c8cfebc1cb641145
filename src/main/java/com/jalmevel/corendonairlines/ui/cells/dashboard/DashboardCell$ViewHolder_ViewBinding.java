/*
 * Assigns the title TextView of DashboardCell$ViewHolder by looking it up under R.id.title in the
 * row view, with a field description and TextView.class. The empty unbind leaves the field set.
 */
package com.jalmevel.corendonairlines.ui.cells.dashboard;

import android.view.View;
import android.widget.TextView;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class DashboardCell$ViewHolder_ViewBinding implements Unbinder {
  public DashboardCell$ViewHolder_ViewBinding(DashboardCell$ViewHolder holder, View view) {
    holder.title = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(view,
        R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
  }

    @Override
    public void unbind() {
    }
}
