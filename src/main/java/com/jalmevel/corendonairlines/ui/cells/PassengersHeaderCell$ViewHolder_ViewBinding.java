/*
 * Fills the arrow and card fields of a PassengersHeaderCell$ViewHolder from the row view. Each
 * goes through findOptionalView, then findRequiredView with the same id, a field label and the
 * expected class, ImageView or CardView.
 */
package com.jalmevel.corendonairlines.ui.cells;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import binding.ViewBindingUtils;

import com.jalmevel.corendonairlines.R;

public class PassengersHeaderCell$ViewHolder_ViewBinding implements Unbinder {
  public PassengersHeaderCell$ViewHolder_ViewBinding(PassengersHeaderCell$ViewHolder target,
      View source) {
    target.arrow = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.arrow, "field 'arrow'"), R.id.arrow, "field 'arrow'", ImageView.class);
    target.card = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.card, "field 'card'"), R.id.card, "field 'card'", CardView.class);
  }

  /**
   * Unbind leaves both fields set.
   */
  @Override
  public void unbind() {
  }
}
