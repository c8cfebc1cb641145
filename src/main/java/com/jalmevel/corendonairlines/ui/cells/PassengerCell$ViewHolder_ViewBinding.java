/*
 * Fills the name, icon and arrow fields of a PassengerCell$ViewHolder from the row view. Each goes
 * through findOptionalView and then findRequiredView, with the same id, a field label and the
 * expected widget class.
 */
package com.jalmevel.corendonairlines.ui.cells;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.ViewBindingUtils;

import com.jalmevel.corendonairlines.R;

public class PassengerCell$ViewHolder_ViewBinding implements Unbinder {
  public PassengerCell$ViewHolder_ViewBinding(PassengerCell$ViewHolder target, View source) {
    target.name = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    target.icon = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.icon, "field 'icon'"), R.id.icon, "field 'icon'", ImageView.class);
    target.arrow = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.arrow, "field 'arrow'"), R.id.arrow, "field 'arrow'", ImageView.class);
  }

  /**
   * Unbind does nothing, so the three fields keep their views.
   */
  @Override
  public void unbind() {
  }
}
