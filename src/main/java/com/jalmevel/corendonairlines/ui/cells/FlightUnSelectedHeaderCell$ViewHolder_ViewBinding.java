package com.jalmevel.corendonairlines.ui.cells;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

import b2.c_2;

/**
 * Resolves the thirteen header views by id; the three date containers must be RelativeLayouts,
 * since the type check uses that exact class.
 */
public class FlightUnSelectedHeaderCell$ViewHolder_ViewBinding implements Unbinder {
  public FlightUnSelectedHeaderCell$ViewHolder_ViewBinding(FlightUnSelectedHeaderCell$ViewHolder target, View source) {
    target.routeWay = c_2.a(c_2.b(source, R.id.route_way, "field 'routeWay'"), R.id.route_way, "field 'routeWay'", TextView.class);
    target.fromTo = c_2.a(c_2.b(source, R.id.from_to, "field 'fromTo'"), R.id.from_to, "field 'fromTo'", TextView.class);
    // Field rlBack maps to id rl_back_date, and rlCurrent and rlNext follow the same pattern.
    target.rlBack = c_2.a(c_2.b(source, R.id.rl_back_date, "field 'rlBack'"), R.id.rl_back_date, "field 'rlBack'", RelativeLayout.class);
    target.rlCurrent = c_2.a(c_2.b(source, R.id.rl_current_date, "field 'rlCurrent'"), R.id.rl_current_date, "field 'rlCurrent'", RelativeLayout.class);
    target.rlNext = c_2.a(c_2.b(source, R.id.rl_next_date, "field 'rlNext'"), R.id.rl_next_date, "field 'rlNext'", RelativeLayout.class);
    target.previousDate = c_2.a(c_2.b(source, R.id.calendar_previous_date, "field 'previousDate'"), R.id.calendar_previous_date, "field 'previousDate'", TextView.class);
    target.previousPrice = c_2.a(c_2.b(source, R.id.calendar_previous_price, "field 'previousPrice'"), R.id.calendar_previous_price, "field 'previousPrice'", TextView.class);
    target.currentDate = c_2.a(c_2.b(source, R.id.calendar_current_date, "field 'currentDate'"), R.id.calendar_current_date, "field 'currentDate'", TextView.class);
    target.nextDate = c_2.a(c_2.b(source, R.id.calendar_next_date, "field 'nextDate'"), R.id.calendar_next_date, "field 'nextDate'", TextView.class);
    target.nextPrice = c_2.a(c_2.b(source, R.id.calendar_next_price, "field 'nextPrice'"), R.id.calendar_next_price, "field 'nextPrice'", TextView.class);
    target.currentPrice = c_2.a(c_2.b(source, R.id.calendar_current_price, "field 'currentPrice'"), R.id.calendar_current_price, "field 'currentPrice'", TextView.class);
    // The arrows are ImageViews; a different widget type for these ids fails the check.
    target.backArrow = c_2.a(c_2.b(source, R.id.back_arrow, "field 'backArrow'"), R.id.back_arrow, "field 'backArrow'", ImageView.class);
    target.nextArrow = c_2.a(c_2.b(source, R.id.next_arrow, "field 'nextArrow'"), R.id.next_arrow, "field 'nextArrow'", ImageView.class);
  }

  /**
   * Empty, so references remain after unbind.
   */
  @Override
  public void unbind() {
  }
}
