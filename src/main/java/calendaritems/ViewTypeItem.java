/*
 * Cell that carries the current view type and builds its holder by creating a
 * CalendarViewTypeCell2$ViewHolder and running ButterKnife.bind on it, with the same layout for
 * both ids.
 */
package calendaritems;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cells.BaseCell;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.ui.cells.calendar.CalendarViewTypeCell2$ViewHolder;

/**
 * The switch at the top of the monthly prices list between the calendar view (1) and the graphic
 * view (2).
 */
public final class ViewTypeItem extends BaseCell {
    public int viewType;

    @Override
    public final int getRowId() {
        return R.layout.cell_calendar_view_type2;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.cell_calendar_view_type2;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View itemView) {
        CalendarViewTypeCell2$ViewHolder holder = new CalendarViewTypeCell2$ViewHolder(itemView);
        // Bound once at creation so the holder's fields are ready before its first bind.
        ButterKnife.bind(holder, itemView);
        return holder;
    }
}
