/*
 * Adapts realData into a simple recycler cell that uses the cell_calendar_view_type layout.
 * onCreateViewHolder creates the holder and binds its views. onBindViewHolder attaches a
 * CalendarViewTypeClickListener to the calendar label with index 0 and to the graphic label with
 * index 1. Unlike the second toggle holder, this cell sets no selected state.
 */
package com.jalmevel.corendonairlines.ui.cells.calendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

public final class CalendarViewTypeCellDelegate extends SimpleCell {
    public CalendarViewTypeCellDelegate(Object realData) {
        super(realData);
    }

    @Override
    public final void onBindViewHolder(final SimpleViewHolder holder, final int position,
                                       final Context context, final Object payloads) {
        // The cast holds because onCreateViewHolder always returns this holder type.
        CalendarViewTypeCell$ViewHolder viewHolder = (CalendarViewTypeCell$ViewHolder) holder;
        viewHolder.calendar.setOnClickListener(new CalendarViewTypeClickListener(viewHolder, 0));
        viewHolder.graphic.setOnClickListener(new CalendarViewTypeClickListener(viewHolder, 1));
    }

    @Override
    public final SimpleViewHolder onCreateViewHolder(final ViewGroup parent, final View cellView) {
        CalendarViewTypeCell$ViewHolder viewHolder = new CalendarViewTypeCell$ViewHolder(cellView);
        // Binding before returning ensures that calendar and graphic are set by the time
        // onBindViewHolder attaches listeners to them.
        ButterKnife.bind(viewHolder, cellView);
        return viewHolder;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.cell_calendar_view_type;
    }
}
