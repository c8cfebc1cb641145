/*
 * Binds a PNR row that shows the booking code, a one-line route with the departure time, and a
 * check-in button. The item is a CheckInRow holding a CheckInFlight in data, and pnr is set by the
 * caller. The check-in button passes this cell, the action code 10 and the row to an
 * ActionClickListener.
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

import app.handlers.ActionClickListener;



import com.jaychang.srv.SimpleCell;

public class CheckInPnrCell extends SimpleCell<Object, CellViewHolder> {

    public String pnr;
    public CheckInFlightsActivity activity;

    public CheckInPnrCell(Object item) { super(item); }

    @Override
    public void onBindViewHolder(CellViewHolder holder, int position, Context context, Object payload) {
        CheckInPnrCell$ViewHolder cellHolder = (CheckInPnrCell$ViewHolder) holder;
        CheckInRow row = (CheckInRow) getItem();
        CheckInWithPnrResponse.CheckInFlight flight = (CheckInWithPnrResponse.CheckInFlight) row.data;

        // The route line below joins the departure and arrival names with an arrow and adds the
        // departure time in brackets, for example A -> B (14:05).
        cellHolder.pnr.setText(pnr);

        // flight
        cellHolder.fromTo.setText(flight.DepartureAirportName + " -> " + flight.ArriveAirportName + " (" + flight.DepartureTime.toString("HH:mm") + ")");

        cellHolder.checkIn.setOnClickListener(new ActionClickListener(this, 10, row));
    }

    @Override
    public CellViewHolder onCreateViewHolder(ViewGroup viewGroup, View view) {
        CheckInPnrCell$ViewHolder holder = new CheckInPnrCell$ViewHolder(view);
        ButterKnife.bind(holder, view);
        return holder;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cell_checkin_pnr;
    }

}
