/*
 * Fills the four fields of a ReservationDetailKeyValueCell$ViewHolder from the row view. Most pass
 * their findOptionalView result, with the id, a label and the expected class, through
 * findRequiredView.
 */
package com.jalmevel.corendonairlines.ui.cells;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.ViewBindingUtils;

import com.jalmevel.corendonairlines.R;

public class ReservationDetailKeyValueCell$ViewHolder_ViewBinding implements Unbinder {
  public ReservationDetailKeyValueCell$ViewHolder_ViewBinding(
      ReservationDetailKeyValueCell$ViewHolder target, View source) {
    target.key = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.key, "field 'key'"), R.id.key, "field 'key'", TextView.class);
    target.value = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.value, "field 'value'"), R.id.value, "field 'value'", TextView.class);
    // Only line skips the findRequiredView step; it takes the findOptionalView result directly,
    // typed as a plain View.
    target.line = ViewBindingUtils.findOptionalView(source, R.id.line, "field 'line'");
    target.subtitle = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.subtitle, "field 'subtitle'"), R.id.subtitle, "field 'subtitle'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
