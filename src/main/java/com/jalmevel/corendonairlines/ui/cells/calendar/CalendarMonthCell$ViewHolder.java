/*
 * Shows one month of day prices in a nested RecyclerView and handles day selection. bind rebuilds
 * calendarAdapter from the item's DayPrice list as DayPriceMonthItem entries and installs a
 * CalendarDayClickListener with code 13. selectDay moves the selection and records its index on
 * MonthlyPricesActivity. Compared with CalendarGraphicCell, the list is not filtered, no scale is
 * set, no scrolling happens and a selection refreshes the whole list.
 */
package com.jalmevel.corendonairlines.ui.cells.calendar;

import adapter.BaseViewHolder;
import com.jalmevel.corendonairlines.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import calendaritems.DayPriceMonthItem;

import com.jalmevel.corendonairlines.model.calendar.DayPrice;
import com.jalmevel.corendonairlines.model.calendar.DayPriceExtended;
import com.jalmevel.corendonairlines.ui.activities.searchflight.MonthlyPricesActivity;


import java.util.List;

import logging.AnalyticsLogger;

import adapter.AdapterItem;

public class CalendarMonthCell$ViewHolder extends BaseViewHolder {
    /**
     * Neither adapter is set in this class; both must be non-null before bind or selectDay runs.
     */
    public adapter.ItemAdapter calendarAdapter;
    public adapter.RowAdapter listAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Acts only on a DayPriceMonthItem with a nonzero day number and price, not sold out, and not
     * already selected. Example: selectedIndex is -1 and the user taps position 8 on a day whose
     * way is not 0. There is nothing to clear, and selectedIndex and returnHeaderIndex both become
     * 8. The recycler view's context must be a MonthlyPricesActivity.
     */
    public static void selectDay(CalendarMonthCell$ViewHolder calendarMonthCell$ViewHolder, CalendarMonthItem calendarMonthItem, AdapterItem adapterItem, int index) {
        if (adapterItem instanceof DayPriceMonthItem) {
            DayPriceMonthItem dayPriceMonthItem = (DayPriceMonthItem) adapterItem;
            if (dayPriceMonthItem.dayPrice.dayNumber != 0 && dayPriceMonthItem.dayPrice.cheapestPrice != 0.0f && !dayPriceMonthItem.dayPrice.soldOut && calendarMonthItem.selectedIndex != index) {
                if (calendarMonthItem.selectedIndex >= 0) {
                    ((DayPriceMonthItem) calendarMonthCell$ViewHolder.calendarAdapter.getAdapterItem(calendarMonthItem.selectedIndex)).dayPrice.selected = false;
                }
                calendarMonthItem.selectedIndex = index;
                dayPriceMonthItem.dayPrice.selected = true;
                MonthlyPricesActivity monthlyPricesActivity = (MonthlyPricesActivity) calendarMonthCell$ViewHolder.recyclerView.getContext();
                AnalyticsLogger.log(new Object[]{Integer.valueOf(dayPriceMonthItem.dayPrice.way), Integer.valueOf(index)});
                if (dayPriceMonthItem.dayPrice.way == 0) {
                    monthlyPricesActivity.outboundHeaderIndex = index;
                } else {
                    monthlyPricesActivity.returnHeaderIndex = index;
                }
                // Refreshing the whole data set redraws both the old and the new day without
                // tracking their positions.
                calendarMonthCell$ViewHolder.listAdapter.notifyAdapterDataSetChanged();
            }
        }
    }

    @Override
    public final void bind(AdapterItem calendarMonthItem, List payloads) {
        CalendarMonthItem item = (CalendarMonthItem) calendarMonthItem;
        this.calendarAdapter.clear();
        for (int i = 0; i < item.items.size(); i++) {
            DayPrice dayPrice = (DayPrice) item.items.get(i);
            DayPriceExtended dayPriceExtended = new DayPriceExtended(0);
            // way is copied from columnCount. In selectDay it decides whether the index goes to
            // outboundHeaderIndex (0) or to returnHeaderIndex.
            dayPriceExtended.way = item.columnCount;
            dayPriceExtended.dayNumber = dayPrice.dayNumber;
            dayPriceExtended.cheapestPrice = dayPrice.cheapestPrice;
            dayPriceExtended.dateOfDay = dayPrice.dateOfDay;
            dayPriceExtended.soldOut = dayPrice.soldOut;
            dayPriceExtended.currency = item.title;
            dayPriceExtended.selected = i == item.selectedIndex;
            // An exact float comparison with the item's cellHeight value.
            dayPriceExtended.cheapest = dayPrice.cheapestPrice == item.cellHeight;
            DayPriceMonthItem dayPriceMonthItem = new DayPriceMonthItem();
            dayPriceMonthItem.dayPrice = dayPriceExtended;
            this.calendarAdapter.add(dayPriceMonthItem);
        }
        this.listAdapter.itemClickListener = new CalendarDayClickListener(this, 13, item);
    }

    @Override
    public final void unbind(AdapterItem adapterItem) {
        CalendarMonthItem item = (CalendarMonthItem) adapterItem;
    }

    public CalendarMonthCell$ViewHolder(View view) {
        super(view);
    }
}
