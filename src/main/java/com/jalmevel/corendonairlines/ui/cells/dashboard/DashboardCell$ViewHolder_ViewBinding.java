package com.jalmevel.corendonairlines.ui.cells.dashboard;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

/**
 * Binds the single title field; the row layout must contain R.id.title.
 */
public class DashboardCell$ViewHolder_ViewBinding implements Unbinder {
  public DashboardCell$ViewHolder_ViewBinding(DashboardCell$ViewHolder holder, View view) {
    holder.title = Utils.castView(Utils.findOptionalViewAsType(view,
        R.id.title, "field 'title'", View.class), R.id.title, "field 'title'", TextView.class);
  }

    @Override
    public void unbind() {
    }
}
