/*
 * Holds the views of a header row above the unselected flights: route texts, three date cells for
 * previous, current and next dates, each with date and price text, and back and next arrows. It
 * has no bind logic. The fields are assigned by FlightUnSelectedHeaderCell$ViewHolder_ViewBinding
 * and stay null until that has run.
 */
package com.jalmevel.corendonairlines.ui.cells;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmevel.corendonairlines.R;

import com.jaychang.srv.SimpleViewHolder;

public class FlightUnSelectedHeaderCell$ViewHolder extends SimpleViewHolder {

    @BindView(R.id.route_way)
    TextView routeWay;
    @BindView(R.id.from_to)
    TextView fromTo;
    /**
     * The three rl fields are typed RelativeLayout and the binding casts to that class. Changing
     * the element type in the layout means changing both files.
     */
    @BindView(R.id.rl_back_date)
    RelativeLayout rlBack;
    @BindView(R.id.rl_current_date)
    RelativeLayout rlCurrent;
    @BindView(R.id.rl_next_date)
    RelativeLayout rlNext;
    @BindView(R.id.calendar_previous_date)
    TextView previousDate;
    @BindView(R.id.calendar_previous_price)
    TextView previousPrice;
    @BindView(R.id.calendar_current_date)
    TextView currentDate;
    @BindView(R.id.calendar_next_date)
    TextView nextDate;
    @BindView(R.id.calendar_next_price)
    TextView nextPrice;
    @BindView(R.id.calendar_current_price)
    TextView currentPrice;
    @BindView(R.id.back_arrow)
    ImageView backArrow;
    @BindView(R.id.next_arrow)
    ImageView nextArrow;

    /**
     * Only hands the view up to SimpleViewHolder.
     */
    public FlightUnSelectedHeaderCell$ViewHolder(View view) {
        super(view);
    }
}
