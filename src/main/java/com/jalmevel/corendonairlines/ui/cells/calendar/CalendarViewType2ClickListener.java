/*
 * Handles taps on the calendar and graphic labels of a view-type toggle shown inside
 * MonthlyPricesActivity. Index 0 means the calendar label and any other index means the graphic
 * label. When the tapped type differs from the item's viewType, it moves the selected state to the
 * tapped label and tells the activity the new type.
 */
package com.jalmevel.corendonairlines.ui.cells.calendar;

import android.view.View;

import com.jalmevel.corendonairlines.ui.activities.searchflight.MonthlyPricesActivity;

import calendaritems.ViewTypeItem;

public final class CalendarViewType2ClickListener implements View.OnClickListener {
    public final int index;
    public final CalendarViewTypeCell2$ViewHolder holder;
    public final ViewTypeItem item;

    public CalendarViewType2ClickListener(final CalendarViewTypeCell2$ViewHolder viewHolder, final ViewTypeItem item, final int index) {
        this.index = index;
        this.holder = viewHolder;
        this.item = item;
    }

    @Override
    public final void onClick(final View v) {
        // Index 0 maps to view type 1 and any other index maps to type 2. A tap on the type the
        // item already holds does nothing.
        switch (index) {
            case 0:
                if (item.viewType != 1) {
                    // The cast requires the holder's views to sit in a MonthlyPricesActivity; any
                    // other host throws ClassCastException.
                    final MonthlyPricesActivity activity = (MonthlyPricesActivity)
                            holder.calendar.getContext();
                    holder.calendar.setSelected(true);
                    holder.graphic.setSelected(false);
                    activity.setViewType(1);
                }
                return;
            default:
                if (item.viewType != 2) {
                    final MonthlyPricesActivity activity = (MonthlyPricesActivity)
                            holder.calendar.getContext();
                    holder.calendar.setSelected(false);
                    holder.graphic.setSelected(true);
                    activity.setViewType(2);
                }
                return;
        }
    }
}
