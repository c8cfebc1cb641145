/*
 * Binds a ViewTypeItem to a two-label toggle. It marks the calendar label or the graphic label as
 * selected, then attaches click listeners. Those listeners switch the selection and tell the host
 * MonthlyPricesActivity which view type is now active.
 */
package com.jalmevel.corendonairlines.ui.cells.calendar;

import adapter.BaseViewHolder;
import com.jalmevel.corendonairlines.R;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import adapter.AdapterItem;

import calendaritems.ViewTypeItem;

public class CalendarViewTypeCell2$ViewHolder extends BaseViewHolder {
    /**
     * This is the listener index for the calendar label; the graphic label uses index 1.
     */
    public static final int defaultType = 0;
    @BindView(R.id.calendar)
    TextView calendar;
    @BindView(R.id.graphic)
    TextView graphic;

    public CalendarViewTypeCell2$ViewHolder(final View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(final AdapterItem adapterItem, final List payloads) {
        final ViewTypeItem item = (ViewTypeItem) adapterItem;
        // View type 1 shows the calendar, any other the graphic
        if (item.viewType == 1) {
            calendar.setSelected(true);
            graphic.setSelected(false);
        } else {
            calendar.setSelected(false);
            graphic.setSelected(true);
        }
        // Listeners are rebuilt on every bind so that each one captures the item currently bound.
        // Both labels share one listener class and are told apart only by their index.
        calendar.setOnClickListener(new CalendarViewType2ClickListener(this, item, defaultType));
        graphic.setOnClickListener(new CalendarViewType2ClickListener(this, item, 1));
    }

    @Override
    public final void unbind(final AdapterItem adapterItem) {
    }
}
