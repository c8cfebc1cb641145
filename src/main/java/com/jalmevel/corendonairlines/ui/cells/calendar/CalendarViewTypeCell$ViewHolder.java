/*
 * Holds the calendar and graphic toggle labels for a simple recycler cell. ButterKnife assigns
 * both fields, and CalendarViewTypeClickListener reads them to find the host context.
 */
package com.jalmevel.corendonairlines.ui.cells.calendar;

import com.jalmevel.corendonairlines.R;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jaychang.srv.SimpleViewHolder;

public class CalendarViewTypeCell$ViewHolder extends SimpleViewHolder {
    @BindView(R.id.calendar)
    TextView calendar;
    @BindView(R.id.graphic)
    TextView graphic;

    public CalendarViewTypeCell$ViewHolder(final View itemView) {
        super(itemView);
    }
}
