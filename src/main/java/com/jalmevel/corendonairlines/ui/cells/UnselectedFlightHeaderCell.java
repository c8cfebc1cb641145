/*
 * Builds the date-selector header above a list of flight options, showing the route, the selected
 * day and the days on either side. The list of dates comes from the shared app state, and dayIndex
 * marks the selected day within it. The four navigation views each pass this cell and the context
 * to DayChangeClickListener, with codes 0 to 3.
 */
package com.jalmevel.corendonairlines.ui.cells;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.flight.FlightRouteKeyValue;

import navigation.DayChangeClickListener;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import org.joda.time.DateTime;

public final class UnselectedFlightHeaderCell extends SimpleCell {
    public final int dayIndex;
    public final int mode;
    /**
     * Captured once when the cell is created, then read on every bind to reach the shared date
     * lists.
     */
    public final App app = App.getInstance();
    public final String routeWay;

    public UnselectedFlightHeaderCell(FlightRouteKeyValue item, int id, int mode, String routeWay) {
        super(item);
        dayIndex = id;
        this.routeWay = routeWay;
        this.mode = mode;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.cell_flightunselected_header;
    }

    @Override
    public final SimpleViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        FlightUnSelectedHeaderCell$ViewHolder holder = new FlightUnSelectedHeaderCell$ViewHolder(cellView);
        ButterKnife.bind(holder, cellView);
        return holder;
    }

    @Override
    public final void onBindViewHolder(SimpleViewHolder cellViewHolder, int i, Context context, Object o) {
        FlightUnSelectedHeaderCell$ViewHolder holder = (FlightUnSelectedHeaderCell$ViewHolder) cellViewHolder;
        FlightRouteKeyValue item = (FlightRouteKeyValue) getItem();

        holder.routeWay.setText(this.routeWay);
        holder.fromTo.setText(item.key.departureAirportName + " (" + item.key.departureAirportCode + ") -> " + item.key.arrivalAirportName + " (" + item.key.arrivalAirportCode + ")");

        // mode 0 reads the departure dates, any other mode the return dates
        DateTime date = mode == 0 ? app.sharedState.outboundFlights.get(dayIndex) : app.sharedState.returnFlights.get(dayIndex);

        holder.currentDate.setText(date.toString("dd MMM yyyy"));
        // The neighbour dates start blank and all three price views are hidden. That way a reused
        // header shows no stale text where a neighbouring day does not exist.
        holder.previousDate.setText(" ");
        holder.nextDate.setText(" ");
        holder.nextPrice.setVisibility(View.GONE);
        holder.previousPrice.setVisibility(View.GONE);
        holder.currentPrice.setVisibility(View.GONE);

        if (mode == 0) {
            // Neighbour dates are filled in only inside the list bounds. With three dates, index 0
            // leaves the previous date blank and index 2 leaves the next date blank.
            if (dayIndex > 0) {
                holder.previousDate.setText(app.sharedState.outboundFlights.get(dayIndex - 1).toString("dd MMM yyyy"));
            }

            if (dayIndex + 1 < app.sharedState.outboundFlights.size()) {
                holder.nextDate.setText(app.sharedState.outboundFlights.get(dayIndex + 1).toString("dd MMM yyyy"));
            }

        } else {

            if (dayIndex > 0) {
                holder.previousDate.setText(app.sharedState.returnFlights.get(dayIndex - 1).toString("dd MMM yyyy"));
            }

            if (dayIndex + 1 < app.sharedState.returnFlights.size()) {
                holder.nextDate.setText(app.sharedState.returnFlights.get(dayIndex + 1).toString("dd MMM yyyy"));
            }
        }

        holder.rlBack.setOnClickListener(new DayChangeClickListener(this, context, 0));
        holder.rlNext.setOnClickListener(new DayChangeClickListener(this, context, 1));
        holder.backArrow.setOnClickListener(new DayChangeClickListener(this, context, 2));
        holder.nextArrow.setOnClickListener(new DayChangeClickListener(this, context, 3));
    }
}
