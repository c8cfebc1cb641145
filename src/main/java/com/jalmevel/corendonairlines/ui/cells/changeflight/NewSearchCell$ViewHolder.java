/*
 * Fills the flight search form row from a SearchCellItem. It shows placeholder strings for a
 * missing date, origin or destination, and sends every tap to the activity held by the item.
 */
package com.jalmevel.corendonairlines.ui.cells.changeflight;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import rows.SearchCellItem;

import butterknife.BindView;

import com.jalmevel.corendonairlines.R;

import java.util.List;

import adapter.AdapterItem;
import adapter.BaseViewHolder;

public class NewSearchCell$ViewHolder extends BaseViewHolder {
        public static final int viewType = 0;

        @BindView(R.id.from_airport)
        TextView fromAirport;

        @BindView(R.id.to_airport)
        TextView toAirport;

        @BindView(R.id.departure_date)
        TextView departureDate;

        @BindView(R.id.passengers)
        TextView passengers;

        @BindView(R.id.submit)
        Button search;

        public NewSearchCell$ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public final void bind(AdapterItem item, List payloads) {
            // Listeners are set again on each bind, so a reused row always calls the activity of
            // the item it now shows.
            SearchCellItem searchCellItem = (SearchCellItem) item;
            Context context = fromAirport.getContext();

            // A null date shows the Departure_date prompt; otherwise the text is the day, the
            // short month name and the four-digit year.
            if (searchCellItem.date == null) {
                departureDate.setText(context.getString(R.string.Departure_date));
            } else {
                departureDate.setText(searchCellItem.date.toString("dd MMM yyyy"));
            }

            passengers.setText(searchCellItem.passengers);

            // A null origin or destination shows its prompt string instead of an airport name.
            if (searchCellItem.from == null) {
                fromAirport.setText(context.getString(R.string.Departure_city));
            } else {
                fromAirport.setText(searchCellItem.from.name);
            }
            if (searchCellItem.to == null) {
                toAirport.setText(context.getString(R.string.Destination_city));
            } else {
                toAirport.setText(searchCellItem.to.name);
            }

            // openAirportSelection gets 1 from the origin field and 2 from the destination field.
            fromAirport.setOnClickListener(v -> searchCellItem.activity.openAirportSelection(1));
            toAirport.setOnClickListener(v -> searchCellItem.activity.openAirportSelection(2));

            departureDate.setOnClickListener(v -> searchCellItem.activity.openDatePicker());

            search.setOnClickListener(v -> searchCellItem.activity.searchFlights());
        }

        @Override
        public final void unbind(AdapterItem item) {
            // Holds no state to release.
            SearchCellItem flightItem = (SearchCellItem) item;
        }
}
