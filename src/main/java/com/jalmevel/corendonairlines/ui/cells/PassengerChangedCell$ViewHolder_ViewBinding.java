/*
 * Fills the title and subtitle fields of a PassengerChangedCell$ViewHolder by id. Each is looked
 * up with findOptionalView, then passed with the same id, a field label and TextView.class to
 * findRequiredView; unbind does nothing.
 */
package com.jalmevel.corendonairlines.ui.cells;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.ViewBindingUtils;

import com.jalmevel.corendonairlines.R;

public class PassengerChangedCell$ViewHolder_ViewBinding implements Unbinder {
  public PassengerChangedCell$ViewHolder_ViewBinding(PassengerChangedCell$ViewHolder target, View source) {
    target.title = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.subtitle = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.subtitle, "field 'subtitle'"), R.id.subtitle, "field 'subtitle'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
