/*
 * Describes a calendar month row whose holder shows its days in a seven-column grid with dividers
 * along both axes. createViewHolder binds the holder's views with ButterKnife and configures the
 * grid layout. It adds two divider decorations built from the same drawable, then attaches a
 * RowAdapter that wraps a fresh ItemAdapter. The public fields are plain data for callers, and
 * this class does not read them.
 */
package com.jalmevel.corendonairlines.ui.cells.calendar;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;

import adapter.ItemAdapter;
import adapter.RowAdapter;
import cells.BaseCell;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;

import java.util.List;

public final class CalendarMonthItem extends BaseCell {
    public String title;
    public float cellHeight;
    public int columnCount;
    public List items;

    /**
     * Starts at -1, which is below any valid grid position.
     */
    public int selectedIndex = -1;

    @Override
    public final int getLayoutId() {
        return R.layout.cell_calendar_month;
    }

    @Override
    public final int getRowId() {
        return R.id.calendar_month_id;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(final View view) {
        CalendarMonthCell$ViewHolder viewHolder = new CalendarMonthCell$ViewHolder(view);
        viewHolder.calendarAdapter = new ItemAdapter();
        // Binding has to come first, because the recyclerView field read on the next line is only
        // assigned here.
        ButterKnife.bind(viewHolder, view);
        final Context context = viewHolder.recyclerView.getContext();
        // Seven columns, one per weekday
        GridLayoutManager layoutManager = new GridLayoutManager(context, 7);
        viewHolder.recyclerView.setLayoutManager(layoutManager);
        // Orientation 1 draws a line below each cell. Combined with the orientation 0 decoration
        // added next, which draws a line after each cell, every day gets separators both between
        // rows and between columns.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, 1);
        itemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.calendar_month_day_divider));
        viewHolder.recyclerView.addItemDecoration(itemDecoration);
        DividerItemDecoration itemDecoration2 = new DividerItemDecoration(context, 0);
        itemDecoration2.setDrawable(ContextCompat.getDrawable(context, R.drawable.calendar_month_day_divider));
        viewHolder.recyclerView.addItemDecoration(itemDecoration2);
        viewHolder.recyclerView.setLayoutManager(layoutManager);
        // The RowAdapter wraps the ItemAdapter, and the holder keeps both: calendarAdapter for the
        // items and listAdapter for the grid.
        viewHolder.listAdapter = RowAdapter.with(viewHolder.calendarAdapter);
        viewHolder.recyclerView.setAdapter(viewHolder.listAdapter);
        return viewHolder;
    }
}
