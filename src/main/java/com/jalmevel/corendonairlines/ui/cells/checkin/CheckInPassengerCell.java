/*
 * Binds a selectable passenger row in the check-in flow. The item is a CheckInRow whose data is a
 * CheckInTraveller and whose value holds the checked state. Tapping the row goes through a
 * PositionClickListener, and toggleChecked flips the checkbox and reports the new state to the
 * activity along with the row position. The info button is shown only for children.
 */
package com.jalmevel.corendonairlines.ui.cells.checkin;

import cells.CellViewHolder;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.checkin.CheckInRow;
import com.jalmevel.corendonairlines.model.checkin.CheckInWithPnrResponse;
import com.jalmevel.corendonairlines.ui.activities.checkin.CheckInFlightsActivity;

import utils.DialogUtils;

import checkin.ui.listeners.InfoClickListener;

import app.ui.clicks.PositionClickListener;



import com.jaychang.srv.SimpleCell;

public class CheckInPassengerCell extends SimpleCell<Object, CellViewHolder> {

    // activity
    public CheckInFlightsActivity activity;

    public CheckInPassengerCell(Object item) { super(item); }

    @Override
    public void onBindViewHolder(CellViewHolder holder, int position, Context context, Object payload) {
        CheckInPassengerCell$ViewHolder cellHolder = (CheckInPassengerCell$ViewHolder) holder;
        CheckInRow item = (CheckInRow) getItem();
        CheckInWithPnrResponse.CheckInTraveller traveller = (CheckInWithPnrResponse.CheckInTraveller) item.data;

        DialogUtils.setPassengerName(context, cellHolder.title, traveller.Title, traveller.fullName());

        if (traveller.Infant == null) {
            cellHolder.subtitle.setVisibility(View.GONE);
        } else {
            cellHolder.subtitle.setText(traveller.Infant.fullName());
            cellHolder.subtitle.setVisibility(View.VISIBLE);
            cellHolder.info.setOnClickListener(new InfoClickListener(this, 0));
        }

        // The match ignores case, so CHILD or Child both count. For a child, this
        // InfoClickListener with 1 replaces any listener set in the infant branch above; for other
        // types the info view is hidden. TravellerTypeName must be non-null.
        if (traveller.TravellerTypeName.equalsIgnoreCase("child")) {
            cellHolder.info.setVisibility(View.VISIBLE);
            cellHolder.info.setOnClickListener(new InfoClickListener(this, 1));
        } else
            cellHolder.info.setVisibility(View.GONE);

        // value must be a non-null Boolean, because the cast result is unboxed into setChecked.
        cellHolder.checkbox.setChecked((Boolean) item.value);

        cellHolder.itemView.setOnClickListener(new PositionClickListener(position, 2, this, cellHolder));

    }

    @Override
    public CellViewHolder onCreateViewHolder(ViewGroup viewGroup, View view) {
        CheckInPassengerCell$ViewHolder holder = new CheckInPassengerCell$ViewHolder(view);
        ButterKnife.bind(holder, view);
        return holder;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cell_checkin_passenger;
    }

    /**
     * Reads the state back after flipping it, so a box that was unchecked sends true. The cell's
     * activity must be set, and item.value is not written here.
     */
    public static void toggleChecked(CheckInPassengerCell cell, CheckInPassengerCell$ViewHolder holder, int position) {

        holder.checkbox.setChecked(!holder.checkbox.isChecked());
        boolean checked = holder.checkbox.isChecked();
        cell.activity.setPassengerChecked(position, checked);

    }

}
