/*
 * Forwards a day tap to the static selectDay of the matching month cell's holder, passing the
 * tapped item and its position.
 */
package com.jalmevel.corendonairlines.ui.cells.calendar;

import android.view.View;

import adapter.AdapterItem;
import adapter.ItemClickListener;
import adapter.ViewHolderInfo;

/**
 * Day taps inside a month of the monthly prices screen: kind 12 for the bar list
 * (CalendarGraphicItem), 13 for the calendar grid (CalendarMonthItem); the tapped day becomes the
 * month's chosen day.
 */
public final class CalendarDayClickListener implements ItemClickListener {
    /**
     * Held as Object so one listener class serves both cell types; the holder and the month are
     * cast according to kind.
     */
    public final Object holder;
    public final int kind;
    public final Object month;

    public CalendarDayClickListener(Object holder, int kind, Object month) {
        this.holder = holder;
        this.kind = kind;
        this.month = month;
    }

    @Override
    public void onItemClick(View view, ViewHolderInfo viewHolderInfo, AdapterItem item, int position) {
        // Any kind other than 12 takes the grid path, so the holder and the month must match the
        // kind or the casts throw.
        if (kind == 12) {
            CalendarGraphicCell$ViewHolder.selectDay((CalendarGraphicCell$ViewHolder) holder, (CalendarGraphicItem) month, item, position);
        } else {
            CalendarMonthCell$ViewHolder.selectDay((CalendarMonthCell$ViewHolder) holder, (CalendarMonthItem) month, item, position);
        }
    }
}
