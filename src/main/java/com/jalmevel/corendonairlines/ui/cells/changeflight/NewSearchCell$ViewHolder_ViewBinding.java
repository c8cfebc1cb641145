/*
 * Assigns the five view fields of a NewSearchCell$ViewHolder by looking up each id in the row view
 * and casting it to the field's class. The constructor does all the work and must finish before
 * bind uses the fields; unbind leaves them set.
 */
package com.jalmevel.corendonairlines.ui.cells.changeflight;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class NewSearchCell$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Four ids map to TextView fields, and the submit id maps to the Button stored in search, so the
   * layout must contain each id with that view class.
   */
  public NewSearchCell$ViewHolder_ViewBinding(NewSearchCell$ViewHolder target, View source) {
    target.fromAirport = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.from_airport, "field 'fromAirport'"), R.id.from_airport, "field 'fromAirport'", TextView.class);
    target.toAirport = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.to_airport, "field 'toAirport'"), R.id.to_airport, "field 'toAirport'", TextView.class);
    target.departureDate = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.departure_date, "field 'departureDate'"), R.id.departure_date, "field 'departureDate'", TextView.class);
    target.passengers = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.passengers, "field 'passengers'"), R.id.passengers, "field 'passengers'", TextView.class);
    target.search = (Button) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.submit, "field 'search'"), R.id.submit, "field 'search'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is not kept, so there is nothing to clear.
  }
}
