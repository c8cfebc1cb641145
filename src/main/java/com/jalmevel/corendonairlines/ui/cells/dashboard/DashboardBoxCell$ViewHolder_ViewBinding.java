/*
 * Wires the three widget fields of DashboardBoxCell$ViewHolder to views in its row. The
 * constructor looks up title and subtitle as TextViews and icon as an ImageView, each by resource
 * id with a field description. It writes each result straight into the holder's package-visible
 * field. unbind has an empty body, so the fields keep their views.
 */
package com.jalmevel.corendonairlines.ui.cells.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class DashboardBoxCell$ViewHolder_ViewBinding implements Unbinder {
  public DashboardBoxCell$ViewHolder_ViewBinding(DashboardBoxCell$ViewHolder holder, View view) {
    holder.title = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(view,
        R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    holder.subtitle = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(view,
        R.id.subtitle, "field 'subtitle'"), R.id.subtitle, "field 'subtitle'", TextView.class);
    holder.icon = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(view,
        R.id.icon, "field 'icon'"), R.id.icon, "field 'icon'", ImageView.class);
  }

    @Override
    public void unbind() {
    }
}
