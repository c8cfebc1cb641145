/*
 * Opens MonthlyPricesActivity from a SearchResultActivity. The "view_type" extra is 1 for the
 * calendar label (index 0) and 2 for any other index. Each tap builds a new Intent and starts the
 * activity.
 */
package com.jalmevel.corendonairlines.ui.cells.calendar;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalmevel.corendonairlines.ui.activities.searchflight.MonthlyPricesActivity;
import com.jalmevel.corendonairlines.ui.activities.searchflight.SearchResultActivity;

public final class CalendarViewTypeClickListener implements View.OnClickListener {
    public final int index;
    public final CalendarViewTypeCell$ViewHolder holder;

    public CalendarViewTypeClickListener(final CalendarViewTypeCell$ViewHolder viewHolder, final int index) {
        this.index = index;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(final View v) {
        switch (index) {
            case 0: {
                // The cast requires the label to be hosted in a SearchResultActivity, otherwise it
                // throws; after the cast, the value is used only as a plain Context.
                Context context = (SearchResultActivity) holder.calendar.getContext();
                Intent intent = new Intent(context, MonthlyPricesActivity.class);
                // The values 1 and 2 match the types that CalendarViewType2ClickListener passes to
                // setViewType.
                intent.putExtra("view_type", 1);
                context.startActivity(intent);
                return;
            }
            default: {
                Context context = (SearchResultActivity) holder.calendar.getContext();
                Intent intent = new Intent(context, MonthlyPricesActivity.class);
                intent.putExtra("view_type", 2);
                context.startActivity(intent);
                return;
            }
        }
    }
}
