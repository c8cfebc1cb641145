/*
 * Fills the title, subtitle and arrow fields of a PassengerCell2$ViewHolder from the row view.
 * Each lookup runs findOptionalView on the id, then passes that result, the same id, a field label
 * and the expected class to findRequiredView.
 */
package com.jalmevel.corendonairlines.ui.cells;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.ViewBindingUtils;

import com.jalmevel.corendonairlines.R;

public class PassengerCell2$ViewHolder_ViewBinding implements Unbinder {
  public PassengerCell2$ViewHolder_ViewBinding(PassengerCell2$ViewHolder target, View source) {
    target.title = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.subtitle = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.subtitle, "field 'subtitle'"), R.id.subtitle, "field 'subtitle'", TextView.class);
    target.arrow = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.arrow, "field 'arrow'"), R.id.arrow, "field 'arrow'", ImageView.class);
  }

  /**
   * Unbind leaves the three fields set.
   */
  @Override
  public void unbind() {
  }
}
