/*
 * Finds the title TextView and icon ImageView under the row's root view and stores them in
 * InfoCell$ViewHolder. Either lookup throws an exception naming the field if the id is missing or
 * the view is of another class.
 */
package com.jalmevel.corendonairlines.ui.cells;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;


public class InfoCell$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Must run before bind, which writes to both fields.
   */
  public InfoCell$ViewHolder_ViewBinding(InfoCell$ViewHolder target, View source) {
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.icon = Utils.castView(Utils.findRequiredView(source, R.id.icon, "field 'icon'"), R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
