/*
 * Draws the chosen flight for one leg of a search: route, times, flight number, duration with any
 * connection airport, and the fare that fareIndex selects. The change, edit-fare and detail
 * buttons each pass this cell and the context to SelectedFlightClickListener, with codes 0, 1 and
 * 2. The listener therefore works from this cell's public fields.
 */
package com.jalmevel.corendonairlines.ui.cells;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.flight.FlightInfo;
import com.jalmevel.corendonairlines.model.flight.FlightRoute;
import com.jalmevel.corendonairlines.model.flight.FlightRouteKeyValue;

import navigation.SelectedFlightClickListener;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import org.joda.time.format.PeriodFormatterBuilder;

import org.joda.time.Period;

import org.joda.time.format.PeriodFormatter;

public final class SelectedFlightCell extends SimpleCell {

    public final String routeWay;
    /**
     * Binding does not read position or flags; they are only stored on the cell.
     */
    public final int position;
    /**
     * Index into the item's fare options. It must fall within item.value, or the fare lookup
     * during binding throws.
     */
    public final int fareIndex;
    public final int flags;

    public SelectedFlightCell(FlightRouteKeyValue item, int position, int fareIndex, int flag, String routeWay) {
        super(item);
        this.position = position;
        this.fareIndex = fareIndex;
        this.routeWay = routeWay;
        this.flags = flag;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.cell_fightselected;
    }

    @Override
    public final SimpleViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        FlightSelectedCell$ViewHolder holder = new FlightSelectedCell$ViewHolder(cellView);
        ButterKnife.bind(holder, cellView);
        return holder;
    }

    @Override
    public final void onBindViewHolder(SimpleViewHolder cellViewHolder, int i, Context context, Object o) {
        FlightSelectedCell$ViewHolder holder = (FlightSelectedCell$ViewHolder) cellViewHolder;
        FlightRouteKeyValue item = (FlightRouteKeyValue) getItem();

        holder.routeWay.setText(routeWay);
        holder.departureCity.setText(item.key.departureCityName);
        holder.departureAirport.setText(item.key.departureCityCode);
        holder.departureHour.setText(item.key.departureDate.toString("HH:mm"));
        holder.arrivalCity.setText(item.key.arrivalCityName);
        holder.arrivalAirport.setText(item.key.arrivalCityCode);
        holder.arrivalHour.setText(item.key.arriveDate.toString("HH:mm"));
        holder.flightNo.setText(item.key.flightNo());

        // formats the flight duration as "<h> hr <m> min"
        PeriodFormatterBuilder b = new PeriodFormatterBuilder();
        // Zero fields are not printed. A period that normalizes to 2 hours 30 minutes prints as
        // "2hr 30min", while 45 minutes alone prints as "45min", with no hours and no separator.
        b.printZeroNever();
        b.appendHours();
        b.appendSuffix("hr");
        b.appendSeparator(" ", " ");
        b.appendMinutes();
        b.appendSuffix("min");
        PeriodFormatter s = b.toFormatter();

        // A trip with more than one segment appends the first segment's arrival airport as the
        // connection, giving text such as "3hr 10min - XYZ".
        if (item.key.segments.size() == 1) {
            holder.duration.setText(s.print(new Period(item.key.timeOnAir).normalizedStandard()));
        } else {
            FlightRoute aktarma = item.key.segments.get(0);
            holder.duration.setText(s.print(new Period(item.key.timeOnAir).normalizedStandard()) + " - " + aktarma.arrivalAirportCode);
        }


        FlightInfo _flightInfo = item.value.get(this.fareIndex);

        // Codes match case-insensitively. The code EKO is displayed as ECO, FLEX and FLEXPLUS
        // share a background, and an unknown code gets a single space as its label.
        if (_flightInfo.airFareCode.equalsIgnoreCase("PRO")) {
            holder.fareType.setText("PRO");
            holder.fareType.setBackgroundResource(R.drawable.shape_pro_background);
        } else if (_flightInfo.airFareCode.equalsIgnoreCase("EKO")) {
            holder.fareType.setText("ECO");
            holder.fareType.setBackgroundResource(R.drawable.shape_eco_background);
        } else if (_flightInfo.airFareCode.equalsIgnoreCase("ECOPLUS")) {
            holder.fareType.setText("ECOPLUS");
            holder.fareType.setBackgroundResource(R.drawable.shape_ecoplus_background);
        } else if (_flightInfo.airFareCode.equalsIgnoreCase("FLEX")) {
            holder.fareType.setText("FLEX");
            holder.fareType.setBackgroundResource(R.drawable.shape_flex_background);
        } else if (_flightInfo.airFareCode.equalsIgnoreCase("FLEXPLUS")) {
            holder.fareType.setText("FLEXPLUS");
            holder.fareType.setBackgroundResource(R.drawable.shape_flex_background);
        } else if (_flightInfo.airFareCode.equalsIgnoreCase("PREMIUM")) {
            holder.fareType.setText("PREMIUM");
            holder.fareType.setBackgroundResource(R.drawable.shape_premium_background);
        } else {
            holder.fareType.setText(" ");
        }

        holder.change.setOnClickListener(new SelectedFlightClickListener(this, context, 0));
        holder.editFare.setOnClickListener(new SelectedFlightClickListener(this, context, 1));

        // The two circle markers appear only for trips with more than one segment, in step with
        // the connection text above.
        if (item.key.segments.size() == 1) {
            holder.circle1.setVisibility(View.GONE);
            holder.circle2.setVisibility(View.GONE);
        } else {

            holder.circle1.setVisibility(View.VISIBLE);
            holder.circle2.setVisibility(View.VISIBLE);
        }

        holder.detail.setOnClickListener(new SelectedFlightClickListener(this, context, 2));
    }
}
