/*
 * Fills each field of FlightUnSelectedHeaderCell$ViewHolder by finding its id under the header
 * row's root and casting the view to the field's class. Every id is required. A missing one throws
 * an exception naming the field, and so does a view of another class. A layout change that renames
 * or retypes any date cell, price label or arrow therefore breaks when the holder is set up.
 */
package com.jalmevel.corendonairlines.ui.cells;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;


public class FlightUnSelectedHeaderCell$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Must complete before the holder's fields are read; the first failed lookup throws, so no field
   * is left partly bound.
   */
  public FlightUnSelectedHeaderCell$ViewHolder_ViewBinding(FlightUnSelectedHeaderCell$ViewHolder target, View source) {
    target.routeWay = Utils.castView(Utils.findRequiredView(source, R.id.route_way, "field 'routeWay'"), R.id.route_way, "field 'routeWay'", TextView.class);
    target.fromTo = Utils.castView(Utils.findRequiredView(source, R.id.from_to, "field 'fromTo'"), R.id.from_to, "field 'fromTo'", TextView.class);
    // These containers are cast to RelativeLayout, so the layout must declare the three date cells
    // as RelativeLayout or a subclass of it.
    target.rlBack = Utils.castView(Utils.findRequiredView(source, R.id.rl_back_date, "field 'rlBack'"), R.id.rl_back_date, "field 'rlBack'", RelativeLayout.class);
    target.rlCurrent = Utils.castView(Utils.findRequiredView(source, R.id.rl_current_date, "field 'rlCurrent'"), R.id.rl_current_date, "field 'rlCurrent'", RelativeLayout.class);
    target.rlNext = Utils.castView(Utils.findRequiredView(source, R.id.rl_next_date, "field 'rlNext'"), R.id.rl_next_date, "field 'rlNext'", RelativeLayout.class);
    target.previousDate = Utils.castView(Utils.findRequiredView(source, R.id.calendar_previous_date, "field 'previousDate'"), R.id.calendar_previous_date, "field 'previousDate'", TextView.class);
    target.previousPrice = Utils.castView(Utils.findRequiredView(source, R.id.calendar_previous_price, "field 'previousPrice'"), R.id.calendar_previous_price, "field 'previousPrice'", TextView.class);
    target.currentDate = Utils.castView(Utils.findRequiredView(source, R.id.calendar_current_date, "field 'currentDate'"), R.id.calendar_current_date, "field 'currentDate'", TextView.class);
    target.nextDate = Utils.castView(Utils.findRequiredView(source, R.id.calendar_next_date, "field 'nextDate'"), R.id.calendar_next_date, "field 'nextDate'", TextView.class);
    target.nextPrice = Utils.castView(Utils.findRequiredView(source, R.id.calendar_next_price, "field 'nextPrice'"), R.id.calendar_next_price, "field 'nextPrice'", TextView.class);
    target.currentPrice = Utils.castView(Utils.findRequiredView(source, R.id.calendar_current_price, "field 'currentPrice'"), R.id.calendar_current_price, "field 'currentPrice'", TextView.class);
    // The two arrows are the only ImageViews here; a layout that uses another view class for them
    // makes castView throw.
    target.backArrow = Utils.castView(Utils.findRequiredView(source, R.id.back_arrow, "field 'backArrow'"), R.id.back_arrow, "field 'backArrow'", ImageView.class);
    target.nextArrow = Utils.castView(Utils.findRequiredView(source, R.id.next_arrow, "field 'nextArrow'"), R.id.next_arrow, "field 'nextArrow'", ImageView.class);
  }

  /**
   * Holds nothing to clear, so the fields keep their views.
   */
  @Override
  public void unbind() {
  }
}
