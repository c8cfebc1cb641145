/*
 * Describes a calendar row whose holder shows its child items in a horizontal list with dividers
 * between them. createViewHolder builds the holder, binds its views with ButterKnife, then sets up
 * the inner RecyclerView with a layout manager, a divider and an adapter. The adapter is a fresh
 * ItemAdapter wrapped in a RowAdapter, and both are kept on the holder. The public fields are
 * plain data for callers, and this class never reads them.
 */
package com.jalmevel.corendonairlines.ui.cells.calendar;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;

import adapter.ItemAdapter;
import adapter.RowAdapter;
import cells.BaseCell;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;

import java.util.List;

public final class CalendarGraphicItem extends BaseCell {
    public String title;
    public double scale;
    public float cellHeight;
    public int columnCount;
    public List items;

    /**
     * Starts at -1, which is below any valid list position.
     */
    public int selectedIndex = -1;

    @Override
    public final int getLayoutId() {
        return R.layout.cell_calendar_graphic;
    }

    @Override
    public final int getRowId() {
        return R.id.calendar_graphic_id;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View view) {
        CalendarGraphicCell$ViewHolder viewHolder = new CalendarGraphicCell$ViewHolder(view);
        viewHolder.calendarAdapter = new ItemAdapter();
        // This fills the holder's bound view fields, including the recyclerView read just below,
        // so it has to run before that read.
        ButterKnife.bind(viewHolder, view);
        final Context context = viewHolder.recyclerView.getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Orientation 0 is horizontal, so the items are laid out in one row that scrolls sideways.
        layoutManager.setOrientation(0);
        viewHolder.recyclerView.setLayoutManager(layoutManager);
        // Orientation 0 here is the horizontal divider mode, which draws a separator after each
        // item in the row.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, 0);
        itemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.calendar_month_day_divider));
        viewHolder.recyclerView.addItemDecoration(itemDecoration);
        // The holder keeps both adapters: calendarAdapter, which holds the items, and listAdapter,
        // the RowAdapter wrapper that the list actually shows.
        viewHolder.listAdapter = RowAdapter.with(viewHolder.calendarAdapter);
        viewHolder.recyclerView.setAdapter(viewHolder.listAdapter);
        return viewHolder;
    }
}
