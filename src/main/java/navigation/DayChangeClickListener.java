/*
 * Turns a tap on a day-strip control into a one-day shift of a leg's date. The cell's mode and the
 * offset are passed to the search results activity, which does the change.
 */
package navigation;

import android.content.Context;
import android.view.View;

import com.jalmevel.corendonairlines.ui.activities.searchflight.SearchResultActivity;
import com.jalmevel.corendonairlines.ui.cells.UnselectedFlightHeaderCell;

/**
 * Taps on the day strip above a leg's flights: flags 0 and 2 (back row, back arrow) move that
 * leg's date one day back, 1 and 3 (next row, next arrow) one day forward.
 */
public final class DayChangeClickListener implements View.OnClickListener {

    public final UnselectedFlightHeaderCell cell;
    public final Context context;
    public final int flag;

    public DayChangeClickListener(UnselectedFlightHeaderCell cell, Context context, int flag) {
        this.cell = cell;
        this.context = context;
        this.flag = flag;
    }

    @Override
    public final void onClick(View v) {
        // Returns early when the context is not the search results activity, so the cast below
        // cannot fail.
        if (!(context instanceof SearchResultActivity)) return;
        // Flags 0 and 2 give -1. Any other flag, not only 1 and 3, gives +1.
        int offset = (flag == 0 || flag == 2) ? -1 : 1;
        ((SearchResultActivity) context).changeDate(cell.mode, offset);
    }
}
