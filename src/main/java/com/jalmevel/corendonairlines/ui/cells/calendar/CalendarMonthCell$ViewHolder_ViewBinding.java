/*
 * Finds the nested RecyclerView by id and stores it in the view holder for bind and selectDay. A
 * missing id, or a view of another class, raises an error naming the field.
 */
package com.jalmevel.corendonairlines.ui.cells.calendar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalmevel.corendonairlines.R;

public class CalendarMonthCell$ViewHolder_ViewBinding implements Unbinder {
    public CalendarMonthCell$ViewHolder_ViewBinding(CalendarMonthCell$ViewHolder calendarMonthCell$ViewHolder, View view) {
        calendarMonthCell$ViewHolder.recyclerView = (RecyclerView) Utils.castView(Utils.findRequiredView(view, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
