/*
 * Click listener that forwards a tap on the header to the holder's previous or next step, passing
 * the header item it belongs to.
 */
package calendaritems;

import android.view.View;

import com.jalmevel.corendonairlines.ui.cells.calendar.CalendarSectionHeaderCell$ViewHolder;

/**
 * Taps on a month strip: kinds 0 and 1 (previous month and its arrow) go one month back, 2 and 3
 * (next month and its arrow) one month on.
 */
public final class SectionHeaderClickListener implements View.OnClickListener {
    public final CalendarSectionHeaderCell$ViewHolder holder;
    public final SectionHeaderItem item;
    public final int kind;

    public SectionHeaderClickListener(CalendarSectionHeaderCell$ViewHolder holder, SectionHeaderItem item, int kind) {
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Any kind other than 0 or 1, negative values included, takes the forward path.
        if (kind == 0 || kind == 1) {
            holder.selectPreviousDay(item);
        } else {
            holder.selectNextDay(item);
        }
    }
}
