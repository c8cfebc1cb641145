/*
 * Binds one flight summary row for the check-in form. The item is a CheckInRow whose data holds a
 * CheckInFlight and whose flightIndex picks the outbound or inbound label. The PNR shown comes
 * from the cell's pnr field, which the caller sets. The fare class is shown as text and also
 * mapped to a background shape.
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

import com.jaychang.srv.SimpleCell;

public class CheckInFormPnrCell extends SimpleCell<Object, CellViewHolder> {

    public String pnr;

    public CheckInFormPnrCell(Object item) { super(item); }

    @Override
    public void onBindViewHolder(CellViewHolder holder, int position, Context context, Object payload) {
        CheckInFormPnrCell$ViewHolder cellHolder = (CheckInFormPnrCell$ViewHolder) holder;
        CheckInRow item = (CheckInRow) getItem();
        CheckInWithPnrResponse.CheckInFlight flight = (CheckInWithPnrResponse.CheckInFlight) item.data;

        cellHolder.pnr.setText(pnr);
        // A flightIndex of 0 gives the outbound label; any other value, such as 1, gives the
        // inbound label.
        cellHolder.way.setText(context.getString(item.flightIndex == 0 ? R.string.Outbound_flight : R.string.Inbound_flight));

        // The pattern dd MMM yyyy shows a two-digit day, a short month name and a four-digit year.
        cellHolder.date.setText(flight.DepartureTime.toString("dd MMM yyyy"));

        cellHolder.departureAirport.setText(flight.DepartureAirportName);
        cellHolder.departureCode.setText(flight.DepartureAirportCode);
        cellHolder.departureHour.setText(flight.DepartureTime.toString("HH:mm"));

        cellHolder.arriveAirport.setText(flight.ArriveAirportName);
        cellHolder.arriveCode.setText(flight.ArriveAirportCode);
        cellHolder.arriveHour.setText(flight.ArriveTime.toString("HH:mm"));

        // Duration is shown exactly as received, with no formatting.
        cellHolder.duration.setText(flight.Duration);

        cellHolder.fare.setText(flight.FareClass);

        // Upper-casing makes the match ignore case, so Flexplus and FLEXPLUS both get the flex
        // shape. FLEX and FLEXPLUS share that shape, and any unlisted class, such as ECO, falls
        // through to the eco shape. FareClass must be non-null here.
        switch (flight.FareClass.toUpperCase()) {
            case "ECOPLUS": cellHolder.fare.setBackgroundResource(R.drawable.shape_ecoplus_background); break;
            case "FLEX":
            case "FLEXPLUS": cellHolder.fare.setBackgroundResource(R.drawable.shape_flex_background); break;
            case "PRO": cellHolder.fare.setBackgroundResource(R.drawable.shape_pro_background); break;
            case "PREMIUM": cellHolder.fare.setBackgroundResource(R.drawable.shape_premium_background); break;
            default: cellHolder.fare.setBackgroundResource(R.drawable.shape_eco_background); break;
        }

    }

    @Override
    public CellViewHolder onCreateViewHolder(ViewGroup viewGroup, View view) {
        CheckInFormPnrCell$ViewHolder holder = new CheckInFormPnrCell$ViewHolder(view);
        ButterKnife.bind(holder, view);
        return holder;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cell_checkin_form_flight;
    }

}
