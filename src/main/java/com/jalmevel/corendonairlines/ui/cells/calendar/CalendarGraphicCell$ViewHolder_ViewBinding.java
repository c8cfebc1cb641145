/*
 * Finds the nested RecyclerView by id and stores it in the view holder, where bind and selectDay
 * use it. A missing id, or a view that is not a RecyclerView, raises an error naming the field.
 */
package com.jalmevel.corendonairlines.ui.cells.calendar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevel.corendonairlines.R;

public class CalendarGraphicCell$ViewHolder_ViewBinding implements Unbinder {
    public CalendarGraphicCell$ViewHolder_ViewBinding(CalendarGraphicCell$ViewHolder calendarGraphicCell$ViewHolder, View view) {
        calendarGraphicCell$ViewHolder.recyclerView = (RecyclerView) Utils.castView(Utils.findRequiredView(view, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
