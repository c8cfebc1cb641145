/*
 * Binds a booking traveller to a passenger row, showing the titled name, an icon for the traveller
 * type and an expand arrow.
 */
package com.jalmevel.corendonairlines.ui.cells;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.booking.BookingDetailResponse;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import app.util.DialogUtils;

public final class PassengerItemCell extends SimpleCell {

    /**
     * Read on each bind to choose the up or down arrow. Nothing in this class changes it, so the
     * arrow only flips after it is set from outside and the cell is bound again.
     */
    public boolean expanded = false;

    public PassengerItemCell(Object item) {
        super(item);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.cell_passenger;
    }

    @Override
    public final SimpleViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        PassengerCell$ViewHolder holder = new PassengerCell$ViewHolder(cellView);
        ButterKnife.bind(holder, cellView);
        return holder;
    }

    @Override
    public final void onBindViewHolder(SimpleViewHolder cellViewHolder, int i, Context context, Object o) {
        PassengerCell$ViewHolder holder = (PassengerCell$ViewHolder)cellViewHolder;
        BookingDetailResponse.Traveller item = (BookingDetailResponse.Traveller)getItem();

        DialogUtils.setTitledName(context,holder.name,item.Title,item.fullName());
        // traveller type 2 is a child, 3 an infant, anything else an adult
        int type = item.TravellerType;
        if (type == 2) {
            holder.icon.setImageResource(R.drawable.ic_child);
            holder.arrow.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            holder.icon.setImageResource(R.drawable.ic_infant);
            // Infant rows hide the arrow, but the code below still sets its image, so expanded has
            // no visible effect on them.
            holder.arrow.setVisibility(View.GONE);
        } else {
            holder.icon.setImageResource(R.drawable.ic_adult);
            holder.arrow.setVisibility(View.VISIBLE);
        }

        // Both branches set the arrow image on every bind, so a reused row never keeps the arrow
        // direction of the traveller it showed before.
        if(expanded){
            holder.arrow.setImageResource(R.drawable.ic_arrow_toggle_up);
        }
        else
        {
            holder.arrow.setImageResource(R.drawable.ic_arrow_toggle_down);
        }

    }

}
