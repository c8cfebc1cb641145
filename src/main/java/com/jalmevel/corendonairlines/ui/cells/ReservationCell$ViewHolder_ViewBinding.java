/*
 * Fills the five view fields of a ReservationCell$ViewHolder from the row view. Each id is looked
 * up with findOptionalView, and that result, the same id, a field label and the expected class go
 * to findRequiredView.
 */
package com.jalmevel.corendonairlines.ui.cells;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.ViewBindingUtils;

import com.jalmevel.corendonairlines.R;

public class ReservationCell$ViewHolder_ViewBinding implements Unbinder {
  public ReservationCell$ViewHolder_ViewBinding(ReservationCell$ViewHolder target, View source) {
    target.pnr = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.pnr, "field 'pnr'"), R.id.pnr, "field 'pnr'", TextView.class);
    target.cancelText = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.cancel_text, "field 'cancelText'"), R.id.cancel_text, "field 'cancelText'", TextView.class);
    target.manage = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.manage, "field 'manage'"), R.id.manage, "field 'manage'", Button.class);
    target.checkIn = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.checkIn, "field 'checkIn'"), R.id.checkIn, "field 'checkIn'", Button.class);
    // The field is nameChangeText but its id is name_change, so a rename in the layout must change
    // both ids and the label on this line.
    target.nameChangeText = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.name_change, "field 'nameChangeText'"), R.id.name_change, "field 'nameChangeText'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
