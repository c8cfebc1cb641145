package com.jalmevel.corendonairlines.ui.cells;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

import b2.c_2;

/**
 * Binds the title and icon views by id; a missing one fails with the field name.
 */
public class InfoCell$ViewHolder_ViewBinding implements Unbinder {
  public InfoCell$ViewHolder_ViewBinding(InfoCell$ViewHolder target, View source) {
    target.title = c_2.a(c_2.b(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.icon = c_2.a(c_2.b(source, R.id.icon, "field 'icon'"), R.id.icon, "field 'icon'", ImageView.class);
  }

  /**
   * Empty, so the target keeps its views after unbind.
   */
  @Override
  public void unbind() {
  }
}
