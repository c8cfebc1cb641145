/*
 * Draws one flight option in the search results. It picks a representative fare and decides which
 * badges to show, then wires up the detail and submit buttons. That fare's price and discount,
 * compared with the other routes in the same result group, decide among the best-price, promo and
 * campaign badges, and later checks override earlier ones. A zero price marks the flight as sold
 * out and removes the submit action. Any other price lets submit open the fare list through
 * FlightCellClickListener with flag 0.
 */
package com.jalmevel.corendonairlines.ui.cells;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.flight.Fare;
import com.jalmevel.corendonairlines.model.flight.FlightRoute;
import com.jalmevel.corendonairlines.model.flight.FlightRouteKeyValue;

import app.handlers.ActionClickListener;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import org.joda.time.format.PeriodFormatterBuilder;

import org.joda.time.Period;

import utils.DialogUtils;
import org.joda.time.format.PeriodFormatter;

public final class UnselectedFlightCell extends SimpleCell {

    /**
     * flightIndex points into the shared search response's flights and is used to compare this row
     * with the other routes in that group. Both indexes go to openFares when submit is tapped.
     */
    public final int flightIndex;
    public final int routeIndex;

    public UnselectedFlightCell(FlightRouteKeyValue item, int position, int routeIndex) {
        super(item);
        this.flightIndex = position;
        this.routeIndex  = routeIndex;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.cell_flightunselected;
    }

    @Override
    public final SimpleViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        FlightUnSelectedCell$ViewHolder holder = new FlightUnSelectedCell$ViewHolder(cellView);
        ButterKnife.bind(holder, cellView);
        return holder;
    }

    @Override
    public final void onBindViewHolder(SimpleViewHolder cellViewHolder, int i, Context context, Object o) {
        FlightUnSelectedCell$ViewHolder holder = (FlightUnSelectedCell$ViewHolder) cellViewHolder;
        FlightRouteKeyValue item = (FlightRouteKeyValue) getItem();

        // first fare with a price, falling back to the first fare
        Fare cf = null;
        // With first-fare prices of 0, 120 and 90, the loop picks 120. If every option is 0, the
        // first option's fare is used, and the row later shows as sold out. item.value, and the
        // fare list of each option the loop reaches, must be non-empty.
        for (i = 0; i < item.value.size(); i++)
            if (item.value.get(i).fare.get(0).price > 0.0) {
                cf = item.value.get(i).fare.get(0);
                break;
            }

        if(cf== null)
            cf = item.value.get(0).fare.get(0);

        App app = App.getInstance();

        holder.departureCity.setText(item.key.departureCityName);
        holder.departureAirport.setText(item.key.departureAirportCode);
        holder.departureHour.setText(item.key.departureDate.toString("HH:mm"));
        holder.arrivalCity.setText(item.key.arrivalCityName);
        holder.arrivalAirport.setText(item.key.arrivalAirportCode);
        holder.arrivalHour.setText(item.key.arriveDate.toString("HH:mm"));
        holder.price.setText(DialogUtils.formatPrice(app.currency.symbol, cf.price));
        holder.flightNo.setText(item.key.flightNo());

        // formats the flight duration as "<h> hr <m> min"
        PeriodFormatterBuilder b = new PeriodFormatterBuilder();
        b.printZeroNever();
        b.appendHours();
        b.appendSuffix("hr");
        b.appendSeparator(" ", " ");
        b.appendMinutes();
        b.appendSuffix("min");
        PeriodFormatter s = b.toFormatter();

        if (item.key.segments.size() == 1) {
            holder.duration.setText(s.print(new Period(item.key.timeOnAir).normalizedStandard()));
        } else {
            FlightRoute aktarma = item.key.segments.get(0);
            holder.duration.setText(s.print(new Period(item.key.timeOnAir).normalizedStandard()) + " - " + aktarma.arrivalAirportCode);
        }

        if (item.key.isAlternative)
            holder.alternative.setVisibility(View.VISIBLE);
        else
            holder.alternative.setVisibility(View.GONE);

        // The remaining-seat text comes from the first option only and is hidden when that count
        // is zero.
        if (item.value.get(0).restPax == 0) {
            holder.lastSeat.setVisibility(View.GONE);
        } else {
            holder.lastSeat.setVisibility(View.VISIBLE);
            holder.lastSeat.setText(String.format(context.getString(R.string.LAST_SEATS), Integer.valueOf(item.value.get(0).restPax)));
        }
        holder.promo.setVisibility(View.GONE);
        holder.campaign.setVisibility(View.GONE);
        // bestPrice starts visible and is hidden as soon as another route in this group has a
        // cheaper first fare. If cf is 120 and one route costs 110, the badge disappears.
        holder.bestPrice.setVisibility(View.VISIBLE);

        for (FlightRouteKeyValue fr : app.sharedState.searchResponse.flights.get(flightIndex).value)
            if (cf.price > fr.value.get(0).fare.get(0).price) {
                holder.bestPrice.setVisibility(View.GONE);
                break;
            }
        holder.detail.setOnClickListener(new ActionClickListener(this, 6, context));

        // A PRO first option swaps the best-price badge for the promo badge.
        if (item.value.get(0).airFareCode.equalsIgnoreCase("PRO")) {
            holder.promo.setVisibility(View.VISIBLE);
            holder.bestPrice.setVisibility(View.GONE);
        }
        // A non-zero discount shows the undiscounted price struck through. A price of 80 with a
        // discountPrice of -20 or 20 shows 100. This check runs after the PRO check, so the
        // campaign badge replaces promo and best-price even for PRO fares.
        if (cf.discountPrice == 0.0F) {
            holder.exPrice.setText(context.getString(R.string.From));
        }
        else {
            holder.exPrice.setPaintFlags(holder.exPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.exPrice.setText(DialogUtils.formatPrice(app.currency.symbol, cf.price + Math.abs(cf.discountPrice)));
            holder.campaign.setVisibility(View.VISIBLE);
            holder.promo.setVisibility(View.GONE);
            holder.bestPrice.setVisibility(View.GONE);
        }

        // These resets undo an earlier sold-out binding, because row views are reused for other
        // flights.
        holder.exPrice.setVisibility(View.VISIBLE);
        holder.perPassenger.setVisibility(View.VISIBLE);
        holder.submit.setAlpha(1f);
        if(cf.price == 0) {
            holder.price.setText(context.getString(R.string.Sold_out));
            holder.exPrice.setVisibility(View.INVISIBLE);
            holder.perPassenger.setVisibility(View.INVISIBLE);
            holder.submit.setAlpha(0.5f);
            holder.submit.setOnClickListener(null);
        }
        else
            holder.submit.setOnClickListener(new FlightCellClickListener(this, context, holder, 0));

        if (item.key.segments.size() == 1) {
            holder.circle1.setVisibility(View.GONE);
            holder.circle2.setVisibility(View.GONE);
        } else {
            holder.circle1.setVisibility(View.VISIBLE);
            holder.circle2.setVisibility(View.VISIBLE);
        }
    }
}
