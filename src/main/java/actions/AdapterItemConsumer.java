/*
 * Wraps each airport it receives in an AirportCell and appends it to the airport screen's
 * calendarAdapter, one row per call.
 */
package actions;

import com.jalmevel.corendonairlines.model.Airport;
import com.jalmevel.corendonairlines.ui.activities.searchflight.SelectAirport;

import java.util.function.Consumer;

import wa.AirportCell;

/**
 * Adds one row to a list screen for each element it is given; kind 2 is the airport list, where
 * each airport becomes an airport row under the current country header.
 */
public final class AdapterItemConsumer implements Consumer<Object> {
    public final int kind;
    public final SelectAirport activity;

    public AdapterItemConsumer(int kind, SelectAirport activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void accept(Object element) {
        AirportCell row = new AirportCell();
        row.airport = (Airport) element;
        activity.calendarAdapter.add(row);
    }
}
