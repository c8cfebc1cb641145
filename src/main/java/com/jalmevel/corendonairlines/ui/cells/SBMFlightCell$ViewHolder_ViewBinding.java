/*
 * Fills the five TextView fields of an SBMFlightCell$ViewHolder from the row view. Each line looks
 * the id up with findOptionalView, then gives that result, the same id, a field label and
 * TextView.class to findRequiredView.
 */
package com.jalmevel.corendonairlines.ui.cells;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.ViewBindingUtils;

import com.jalmevel.corendonairlines.R;

public class SBMFlightCell$ViewHolder_ViewBinding implements Unbinder {
  public SBMFlightCell$ViewHolder_ViewBinding(SBMFlightCell$ViewHolder target, View source) {
    // Each field name here equals its id, underscores included, so departure_airport comes from
    // R.id.departure_airport. Renaming one means changing the field, both ids and the label
    // together.
    target.departure_airport = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.departure_airport, "field 'departure_airport'"), R.id.departure_airport, "field 'departure_airport'", TextView.class);
    target.departure_code = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.departure_code, "field 'departure_code'"), R.id.departure_code, "field 'departure_code'", TextView.class);
    target.arrival_airport = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.arrival_airport, "field 'arrival_airport'"), R.id.arrival_airport, "field 'arrival_airport'", TextView.class);
    target.arrival_code = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.arrival_code, "field 'arrival_code'"), R.id.arrival_code, "field 'arrival_code'", TextView.class);
    target.fare = ViewBindingUtils.findRequiredView(ViewBindingUtils.findOptionalView(source, R.id.fare, "field 'fare'"), R.id.fare, "field 'fare'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
