/*
 * Looks up the fourteen header widgets by id and stores each in the matching view holder field, so
 * bind, selectNextDay and selectPreviousDay can use them. Utils.findRequiredView raises an error
 * naming the quoted field when an id is missing from the layout. Utils.castView does the same when
 * a view is not of the expected class. unbind leaves every field set.
 */
package com.jalmevel.corendonairlines.ui.cells.calendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevel.corendonairlines.R;

public class CalendarSectionHeaderCell$ViewHolder_ViewBinding implements Unbinder {
    public CalendarSectionHeaderCell$ViewHolder_ViewBinding(CalendarSectionHeaderCell$ViewHolder calendarSectionHeaderCell$ViewHolder, View view) {
        // selectNextDay and selectPreviousDay cast routeWay's context to MonthlyPricesActivity, so
        // this field must be bound before either step method runs.
        calendarSectionHeaderCell$ViewHolder.routeWay = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.route_way, "field 'routeWay'"), R.id.route_way, "field 'routeWay'", TextView.class);
        calendarSectionHeaderCell$ViewHolder.fromTo = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.from_to, "field 'fromTo'"), R.id.from_to, "field 'fromTo'", TextView.class);
        // bind gives rlBack and rlNext their own SectionHeaderClickListener instances, with codes
        // 0 and 2.
        calendarSectionHeaderCell$ViewHolder.rlBack = (RelativeLayout) Utils.castView(Utils.findRequiredView(view, R.id.rl_back_date, "field 'rlBack'"), R.id.rl_back_date, "field 'rlBack'", RelativeLayout.class);
        calendarSectionHeaderCell$ViewHolder.rlCurrent = (RelativeLayout) Utils.castView(Utils.findRequiredView(view, R.id.rl_current_date, "field 'rlCurrent'"), R.id.rl_current_date, "field 'rlCurrent'", RelativeLayout.class);
        calendarSectionHeaderCell$ViewHolder.rlNext = (RelativeLayout) Utils.castView(Utils.findRequiredView(view, R.id.rl_next_date, "field 'rlNext'"), R.id.rl_next_date, "field 'rlNext'", RelativeLayout.class);
        // bind blanks these date and price texts and refills them each time from the selected
        // month and its neighbours.
        calendarSectionHeaderCell$ViewHolder.previousDate = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.calendar_previous_date, "field 'previousDate'"), R.id.calendar_previous_date, "field 'previousDate'", TextView.class);
        calendarSectionHeaderCell$ViewHolder.previousPrice = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.calendar_previous_price, "field 'previousPrice'"), R.id.calendar_previous_price, "field 'previousPrice'", TextView.class);
        calendarSectionHeaderCell$ViewHolder.currentDate = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.calendar_current_date, "field 'currentDate'"), R.id.calendar_current_date, "field 'currentDate'", TextView.class);
        calendarSectionHeaderCell$ViewHolder.nextDate = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.calendar_next_date, "field 'nextDate'"), R.id.calendar_next_date, "field 'nextDate'", TextView.class);
        calendarSectionHeaderCell$ViewHolder.nextPrice = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.calendar_next_price, "field 'nextPrice'"), R.id.calendar_next_price, "field 'nextPrice'", TextView.class);
        calendarSectionHeaderCell$ViewHolder.currentPrice = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.calendar_current_price, "field 'currentPrice'"), R.id.calendar_current_price, "field 'currentPrice'", TextView.class);
        // bind gives backArrow and nextArrow listeners with codes 1 and 3.
        calendarSectionHeaderCell$ViewHolder.backArrow = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.back_arrow, "field 'backArrow'"), R.id.back_arrow, "field 'backArrow'", ImageView.class);
        calendarSectionHeaderCell$ViewHolder.nextArrow = (ImageView) Utils.castView(Utils.findRequiredView(view, R.id.next_arrow, "field 'nextArrow'"), R.id.next_arrow, "field 'nextArrow'", ImageView.class);
        // bind sets the visibility of days from daysHidden, and a Boolean first payload can
        // override it.
        calendarSectionHeaderCell$ViewHolder.days = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.days, "field 'days'"), R.id.days, "field 'days'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
