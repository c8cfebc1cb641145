/*
 * Fills one flight row from a FlightItem: bind copies the flight's number, date, airports, hours,
 * duration and fare class into the row's TextViews, then picks the fare label's background from
 * the fare class code. The view fields are assigned by the FlightCell$ViewHolder_ViewBinding
 * constructor, which has to run before bind or every setText call fails on a null field. The
 * holder keeps no state of its own between bind and unbind.
 */
package com.jalmevel.corendonairlines.ui.cells;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalmevel.corendonairlines.R;

import java.util.List;

import rows.FlightItem;
import adapter.BaseViewHolder;
import adapter.AdapterItem;

public class FlightCell$ViewHolder extends BaseViewHolder {

    /**
     * Shows the flight number in bind, not a route, whatever the resource id suggests.
     */
    @BindView(R.id.route_way)
    TextView tripWay;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.fare_type)
    TextView fareType;
    @BindView(R.id.departure_airport)
    TextView departureAirport;
    @BindView(R.id.departure_code)
    TextView departureCode;
    @BindView(R.id.departure_hour)
    TextView departureHour;
    @BindView(R.id.arrival_airport)
    TextView arrivalAirport;
    @BindView(R.id.arrival_code)
    TextView arrivalCode;
    @BindView(R.id.arrival_hour)
    TextView arrivalHour;
    @BindView(R.id.duration)
    TextView duration;
    @BindView(R.id.direct)
    TextView direct;

    public FlightCell$ViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(AdapterItem adapterItem, List list) {
        // A ClassCastException is thrown if the adapter hands this holder any item type other than
        // FlightItem.
        FlightItem item = (FlightItem) adapterItem;
        tripWay.setText(item.flight.flightNumber);
        // Formats beginDate as a two-digit day, a short month name and a four-digit year.
        date.setText(item.flight.beginDate.toString("dd MMM yyyy"));
        departureAirport.setText(item.flight.departure.name);
        departureCode.setText(item.flight.departure.code);
        departureHour.setText(item.flight.fromHour());
        arrivalAirport.setText(item.flight.arrival.name);
        arrivalCode.setText(item.flight.arrival.code);
        arrivalHour.setText(item.flight.toHour());
        duration.setText(item.flight.duration());
        fareType.setText(item.flight.fareClass.name);
        // Codes are compared case-insensitively, so "pro" and "PRO" match alike. FLEX and FLEXPLUS
        // share one background. Any other code reaches the final else and gets the eco background.
        // A null code throws here, because equalsIgnoreCase is called on it.
        if (item.flight.fareClass.code.equalsIgnoreCase("PRO")) {
            fareType.setBackgroundResource(R.drawable.shape_pro_background);
        } else if (item.flight.fareClass.code.equalsIgnoreCase("FLEX") || item.flight.fareClass.code.equalsIgnoreCase("FLEXPLUS")) {
            fareType.setBackgroundResource(R.drawable.shape_flex_background);
        } else if (item.flight.fareClass.code.equalsIgnoreCase("PREMIUM")) {
            fareType.setBackgroundResource(R.drawable.shape_premium_background);
        } else if (item.flight.fareClass.code.equalsIgnoreCase("ECOPLUS")) {
            fareType.setBackgroundResource(R.drawable.shape_ecoplus_background);
        } else {
            fareType.setBackgroundResource(R.drawable.shape_eco_background);
        }
    }

    /**
     * There is nothing to release; the cast only repeats the one in bind and fails the same way on
     * a wrong item type.
     */
    @Override
    public final void unbind(AdapterItem adapterItem) {
        FlightItem item = (FlightItem) adapterItem;
    }

}
