/*
 * Fills one flight-change result row from a BasketFooter, whose entry key holds the route and
 * whose entry value is a list of options, each with its own fare list. bind first hides the price
 * views and then picks a display fare from the options. It writes the route's cities, airports,
 * times, flight number and a Joda-Time duration, and sets tap handlers for the detail link and the
 * select button. The fields it writes are assigned by FlightUnSelectedCell$ViewHolder_ViewBinding,
 * which must run before bind.
 */
package com.jalmevel.corendonairlines.ui.cells.changeflight;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import rows.BasketFooter;
import android.content.Intent;
import com.jalmevel.corendonairlines.ui.activities.booking.FlightChangeNewSearchActivity;
import com.jalmevel.corendonairlines.ui.activities.searchflight.FlightDetails;

import butterknife.BindView;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.flight.Fare;
import com.jalmevel.corendonairlines.model.flight.FlightRoute;

import java.util.List;

import org.joda.time.format.PeriodFormatterBuilder;

import org.joda.time.Period;

import adapter.AdapterItem;
import adapter.BaseViewHolder;

import org.joda.time.format.PeriodFormatter;

public class FlightUnSelectedCell$ViewHolder extends BaseViewHolder {
        public static final int viewType = 0;

        @BindView(R.id.select_fare)
        Button submit;

        @BindView(R.id.price_type)
        TextView bestPrice;

        @BindView(R.id.flight_departure_city)
        TextView departureCity;

        @BindView(R.id.flight_departure_airport)
        TextView departureAirport;

        @BindView(R.id.flight_departure_hour)
        TextView departureHour;

        @BindView(R.id.flight_arrival_city)
        TextView arrivalCity;

        @BindView(R.id.flight_arrival_airport)
        TextView arrivalAirport;

        @BindView(R.id.flight_arrival_hour)
        TextView arrivalHour;

        @BindView(R.id.price)
        TextView price;

        @BindView(R.id.flight_duration)
        TextView duration;

        @BindView(R.id.flight_no)
        TextView flightNo;

        @BindView(R.id.last_seat)
        TextView lastSeat;

        @BindView(R.id.alternative)
        TextView alternative;

        @BindView(R.id.exPrice)
        TextView exPrice;

        @BindView(R.id.perPassenger)
        TextView perPassenger;

        @BindView(R.id.circle1)
        ImageView circle1;

        @BindView(R.id.circle2)
        ImageView circle2;

        @BindView(R.id.campaign)
        TextView campaign;

        @BindView(R.id.promo)
        TextView promo;

        @BindView(R.id.trip_detail)
        TextView detail;

        public FlightUnSelectedCell$ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public final void bind(AdapterItem item, List payloads) {
            // The adapter must pass this holder a BasketFooter; any other item type throws
            // ClassCastException here.
            BasketFooter flightItem = (BasketFooter) item;

            Context context = departureCity.getContext();
            // Rows are reused, so these views are hidden again on every bind; of them, only price
            // is shown again below, and only for a sold-out fare.
            promo.setVisibility(View.GONE);
            campaign.setVisibility(View.GONE);
            bestPrice.setVisibility(View.GONE);
            price.setVisibility(View.GONE);
            exPrice.setVisibility(View.GONE);
            perPassenger.setVisibility(View.GONE);

            Fare bestFare = null;

            // Takes the first fare of the first option whose first fare has a positive price, so
            // prices 0, 0 and 120 select the third option's fare. Each option checked needs at
            // least one fare, or get(0) throws.
            for (int i = 0; i < flightItem.entry.value.size(); i++) {
                if (flightItem.entry.value.get(i).fare.get(0).price > 0) {
                    bestFare = flightItem.entry.value.get(i).fare.get(0);
                    break;
                }
            }

            // No option had a positive price, so the first option's fare is used; entry.value must
            // not be empty here.
            if (bestFare == null) {
                bestFare = flightItem.entry.value.get(0).fare.get(0);
            }

            departureCity.setText(flightItem.entry.key.departureCityName);
            departureAirport.setText(flightItem.entry.key.departureAirportCode);
            // Times use a 24-hour clock with hours and minutes, such as 14:05.
            departureHour.setText(flightItem.entry.key.departureDate.toString("HH:mm"));
            arrivalCity.setText(flightItem.entry.key.arrivalCityName);
            arrivalAirport.setText(flightItem.entry.key.arrivalAirportCode);
            arrivalHour.setText(flightItem.entry.key.arriveDate.toString("HH:mm"));
            flightNo.setText(flightItem.entry.key.flightNo());

            // Prints the time on air as "<hours>hr <minutes>min"
            PeriodFormatterBuilder builder = new PeriodFormatterBuilder();
		// Zero fields are skipped, so 2 hours 0 minutes prints 2hr and 0 hours 45 minutes prints
		// 45min; the space goes only between two printed fields.
		builder.printZeroNever();
		builder.appendHours();
		builder.appendSuffix("hr");
		builder.appendSeparator(" ", " ");
		builder.appendMinutes();
		builder.appendSuffix("min");
		PeriodFormatter hoursAndMinutes = builder.toFormatter();

            if (flightItem.entry.key.segments.size() == 1) {
                // normalizedStandard moves whole hours out of the minutes, so a 150-minute period
                // prints as 2hr 30min.
                duration.setText(hoursAndMinutes.print(new Period(flightItem.entry.key.timeOnAir).normalizedStandard()));
            } else {
                // With more than one segment, the first segment's arrival airport code follows the
                // duration after a dash.
                FlightRoute flightRoute = flightItem.entry.key.segments.get(0);
                duration.setText(hoursAndMinutes.print(new Period(flightItem.entry.key.timeOnAir).normalizedStandard()) + " - " + flightRoute.arrivalAirportCode);
            }

            if (flightItem.entry.key.isAlternative) {
                alternative.setVisibility(View.VISIBLE);
            } else {
                alternative.setVisibility(View.GONE);
            }

            // restPax comes from the first option, not from the option that supplied the display
            // fare.
            lastSeat.setText(String.format(context.getString(R.string.LAST_SEATS), flightItem.entry.value.get(0).restPax));

            // Opens FlightDetails for this row's route, with 0 as the way extra.
            detail.setOnClickListener(v -> {
                Intent intent = new Intent(context, FlightDetails.class);
                intent.putExtra("route", flightItem.entry.key);
                intent.putExtra("way", 0);
                context.startActivity(intent);
            });

            // Zero means no option had a positive first fare and the first option's fare is zero;
            // the row then shows the sold-out text and a half-transparent button, and this branch
            // sets no click handler.
            if (bestFare.price == 0) {
                price.setText(context.getString(R.string.Sold_out));
                submit.setAlpha(0.5f);
                price.setVisibility(View.VISIBLE);
            } else {
                // The row's context must be a FlightChangeNewSearchActivity, or the tap throws
                // ClassCastException; the activity gets every option of the entry plus this item's
                // index.
                submit.setOnClickListener(v -> ((FlightChangeNewSearchActivity) context).openFareList(flightItem.entry.value, flightItem.index));
            }

            // Both circles show only when the route has more than one segment.
            if (flightItem.entry.key.segments.size() == 1) {
                circle1.setVisibility(View.GONE);
                circle2.setVisibility(View.GONE);
            } else {
                circle1.setVisibility(View.VISIBLE);
                circle2.setVisibility(View.VISIBLE);
            }
        }


        @Override
        public final void unbind(AdapterItem item) {
            // Casts the item but stores or releases nothing.
            BasketFooter flightItem = (BasketFooter) item;
        }
}
