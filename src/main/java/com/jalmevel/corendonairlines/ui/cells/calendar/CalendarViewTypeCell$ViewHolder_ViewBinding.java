/*
 * Looks up the calendar and graphic views in the source view and assigns them to the holder.
 * findRequiredView throws if either id is absent, and castView throws if a view is not a TextView,
 * so a layout mismatch fails at bind time. unbind releases nothing.
 */
package com.jalmevel.corendonairlines.ui.cells.calendar;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;


import butterknife.Unbinder;

import com.jalmevel.corendonairlines.R;

public class CalendarViewTypeCell$ViewHolder_ViewBinding implements Unbinder {
  public CalendarViewTypeCell$ViewHolder_ViewBinding(CalendarViewTypeCell$ViewHolder target,
      View source) {
    target.calendar = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.calendar, "field 'calendar'"), R.id.calendar, "field 'calendar'", TextView.class);
    target.graphic = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.graphic, "field 'graphic'"), R.id.graphic, "field 'graphic'", TextView.class);
  }

    @Override
    public void unbind() {
    }
}
