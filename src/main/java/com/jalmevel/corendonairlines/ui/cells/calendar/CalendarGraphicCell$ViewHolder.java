/*
 * Shows one month of day prices in a nested RecyclerView and handles day selection. bind filters
 * the item's DayPrice list and wraps each day in a DayPriceGraphicItem carrying the item's scale
 * and flags. It then installs a CalendarDayClickListener on listAdapter. selectDay keeps three
 * things in step: selectedIndex on the CalendarGraphicItem, the selected flags on the wrapped
 * days, and the outbound or return index on MonthlyPricesActivity. calendarAdapter and listAdapter
 * are not set in this class and must be non-null before bind.
 */
package com.jalmevel.corendonairlines.ui.cells.calendar;

import adapter.BaseViewHolder;
import com.jalmevel.corendonairlines.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import calendaritems.DayPriceGraphicItem;

import com.jalmevel.corendonairlines.model.calendar.DayPrice;
import com.jalmevel.corendonairlines.model.calendar.DayPriceExtended;
import com.jalmevel.corendonairlines.ui.activities.searchflight.AncillaryFilterPredicate;
import com.jalmevel.corendonairlines.ui.activities.searchflight.MonthlyPricesActivity;

import java.util.List;

import logging.AnalyticsLogger;

import adapter.AdapterItem;

public class CalendarGraphicCell$ViewHolder extends BaseViewHolder {
    public static final int DEFAULT_INDEX;
    public adapter.ItemAdapter calendarAdapter;
    public adapter.RowAdapter listAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final void bind(AdapterItem calendarGraphicItem, List payloads) {
        CalendarGraphicItem item = (CalendarGraphicItem) calendarGraphicItem;
        // Clearing first makes a reused holder drop the previous month's days before the new ones
        // are added.
        this.calendarAdapter.clear();
        // removeIf changes the item's own list, so filtered entries stay gone on later binds.
        // selectedIndex is matched against positions in the filtered list.
        item.items.removeIf(new AncillaryFilterPredicate(12));
        for (int i = 0; i < item.items.size(); i++) {
            DayPrice dayPrice = (DayPrice) item.items.get(i);
            DayPriceExtended dayPriceExtended = new DayPriceExtended(0);
            // way is copied from the item's columnCount. selectDay stores the index in
            // outboundHeaderIndex when way is 0 and in returnHeaderIndex otherwise.
            dayPriceExtended.way = item.columnCount;
            dayPriceExtended.dayNumber = dayPrice.dayNumber;
            dayPriceExtended.cheapestPrice = dayPrice.cheapestPrice;
            dayPriceExtended.dateOfDay = dayPrice.dateOfDay;
            dayPriceExtended.soldOut = dayPrice.soldOut;
            dayPriceExtended.currency = item.title;
            // Only the position equal to selectedIndex starts out selected; with selectedIndex -1
            // none does.
            dayPriceExtended.selected = i == item.selectedIndex;
            // An exact float comparison against the item's cellHeight value.
            dayPriceExtended.cheapest = dayPrice.cheapestPrice == item.cellHeight;
            DayPriceGraphicItem dayPriceGraphicItem = new DayPriceGraphicItem();
            dayPriceGraphicItem.dayPrice = dayPriceExtended;
            dayPriceGraphicItem.scale = item.scale;
            this.calendarAdapter.add(dayPriceGraphicItem);
        }
        this.listAdapter.itemClickListener = new CalendarDayClickListener(this, 12, item);
        // Scrolls only when a day is selected; -1 means no selection.
        if (item.selectedIndex > -1) {
            this.recyclerView.scrollToPosition(item.selectedIndex);
        }
    }

    /**
     * Acts only on a DayPriceGraphicItem with a nonzero day number and price, not sold out, and
     * not already selected; otherwise it does nothing. Example: selectedIndex is 3 and the user
     * taps position 5 on a day with way 0. Day 3 is unselected and refreshed, selectedIndex and
     * outboundHeaderIndex both become 5, and row 5 is refreshed. The recycler view's context must
     * be a MonthlyPricesActivity.
     */
    public static void selectDay(CalendarGraphicCell$ViewHolder calendarGraphicCell$ViewHolder, CalendarGraphicItem calendarGraphicItem, AdapterItem adapterItem, int index) {
        if (adapterItem instanceof DayPriceGraphicItem) {
            DayPriceGraphicItem dayPriceGraphicItem = (DayPriceGraphicItem) adapterItem;
            if (dayPriceGraphicItem.dayPrice.dayNumber != 0 && dayPriceGraphicItem.dayPrice.cheapestPrice != 0.0f && !dayPriceGraphicItem.dayPrice.soldOut && calendarGraphicItem.selectedIndex != index) {
                adapter.RowAdapter rowAdapter = calendarGraphicCell$ViewHolder.listAdapter;
                // With no previous selection (-1) there is no old day to clear.
                if (calendarGraphicItem.selectedIndex >= 0) {
                    ((DayPriceGraphicItem) calendarGraphicCell$ViewHolder.calendarAdapter.getAdapterItem(calendarGraphicItem.selectedIndex)).dayPrice.selected = false;
                    rowAdapter.notifyAdapterItemChanged(calendarGraphicItem.selectedIndex);
                }
                calendarGraphicItem.selectedIndex = index;
                dayPriceGraphicItem.dayPrice.selected = true;
                MonthlyPricesActivity monthlyPricesActivity = (MonthlyPricesActivity) calendarGraphicCell$ViewHolder.recyclerView.getContext();
                AnalyticsLogger.log(new Object[]{Integer.valueOf(dayPriceGraphicItem.dayPrice.way), Integer.valueOf(index)});
                if (dayPriceGraphicItem.dayPrice.way == 0) {
                    monthlyPricesActivity.outboundHeaderIndex = index;
                } else {
                    monthlyPricesActivity.returnHeaderIndex = index;
                }
                rowAdapter.notifyAdapterItemChanged(index);
            }
        }
    }

    @Override
    public final void unbind(AdapterItem adapterItem) {
        CalendarGraphicItem item = (CalendarGraphicItem) adapterItem;
    }

    public CalendarGraphicCell$ViewHolder(View view) {
        super(view);
    }
}
