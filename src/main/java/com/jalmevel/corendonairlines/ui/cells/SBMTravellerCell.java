/*
 * Shows one traveller's row for a single ancillary service type on one flight. It reads the shared
 * ancillary basket in app.sharedState to decide whether the row offers add or edit and what
 * summary it shows. The constructor does not set the public fields app, serviceType,
 * travellerSequence, flightSequence and activity, so they must be assigned before the cell is
 * bound. Both buttons hand the flight, traveller and service type to activity.goNext. Seat rows
 * check the basket first and fall back to reserved ancillaries through bindSeat.
 */
package com.jalmevel.corendonairlines.ui.cells;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.enums.ServiceType;
import com.jalmevel.corendonairlines.model.ancillary.ReservedOrBasketAncillary;
import com.jalmevel.corendonairlines.model.ancillary.meal.MealList;
import com.jalmevel.corendonairlines.model.ancillary.seat.SeatList;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SpecialServiceList;
import com.jalmevel.corendonairlines.model.booking.BookingDetailResponse;
import com.jalmevel.corendonairlines.ui.activities.services.SBMListActivity;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import app.util.DialogUtils;

public final class SBMTravellerCell extends SimpleCell {
    public App app;
    public ServiceType serviceType;
    /**
     * Together with flightSequence, this picks the matching entry in every basket list; each
     * lookup compares both numbers.
     */
    public int travellerSequence;
    public int flightSequence;
    public SBMListActivity activity;

    public SBMTravellerCell(Object model) {
        super(model);
    }

    @Override public final int getLayoutRes() {
        return R.layout.cell_sbm_traveller;
    }

    @Override public final SimpleViewHolder onCreateViewHolder(ViewGroup parent, View itemView) {
        SBMTravellerCell$ViewHolder vh = new SBMTravellerCell$ViewHolder(itemView);
        ButterKnife.bind(vh, itemView);
        return vh;
    }

    @Override public final void onBindViewHolder(SimpleViewHolder viewHolder, int position, Context context, Object payloads) {
        SBMTravellerCell$ViewHolder holder = (SBMTravellerCell$ViewHolder) viewHolder;
        BookingDetailResponse.Traveller item = (BookingDetailResponse.Traveller) getItem();
        // These are the default states: add is visible, while edit and value are hidden. Each
        // service branch changes them only when it finds a matching entry.
        holder.add.setVisibility(View.VISIBLE);
        holder.edit.setVisibility(View.GONE);
        holder.value.setVisibility(View.GONE);
        DialogUtils.setTravellerName(context, holder.name, item.Title, item.fullName());
        holder.infant.setText(item.InfantInformation);
        // When the infant information is empty, the infant label is hidden.
        if (item.InfantInformation.isEmpty()) {
            holder.infant.setVisibility(View.GONE);
        }
        // The lambdas read the cell's fields when clicked, not when bound.
        holder.add.setOnClickListener(v -> activity.goNext(flightSequence, travellerSequence, serviceType));
        holder.edit.setOnClickListener(v -> activity.goNext(flightSequence, travellerSequence, serviceType));
        // The branch is chosen by enum ordinal, with the meanings given in the case labels. Any
        // other ordinal leaves the default add state.
        switch (serviceType.ordinal()) {
            case 0: // seat
                holder.icon.setImageResource(R.drawable.ic_seat_selection_placeholder);
                // The basket seat takes priority. Only when none matches is the reserved seat
                // shown, with reserved set to true, which hides both buttons.
                boolean hasSeat = bindSeat(holder, app.sharedState.ancillaryBasket.BasketAncillary, false);
                if (!hasSeat) {
                    bindSeat(holder, app.sharedState.ancillaryBasket.ReservedAncillary, true);
                }
                break;
            case 2: // meal
                holder.icon.setImageResource(R.drawable.ic_meal_selection_placeholder);
                // The first meal matching this traveller and flight switches the row to edit and
                // loads that meal's image into the icon through Glide. The break leaves only the
                // for loop.
                if (app.sharedState.ancillaryBasket.BasketAncillary.MealList.size() > 0) {
                    for (MealList meal : app.sharedState.ancillaryBasket.BasketAncillary.MealList) {
                        if (meal.TravellerSequence == travellerSequence && meal.FlightSequence == flightSequence) {
                            holder.icon.setVisibility(View.VISIBLE);
                            holder.add.setVisibility(View.GONE);
                            holder.edit.setVisibility(View.VISIBLE);
                            holder.value.setVisibility(View.GONE);
                            com.bumptech.glide.Glide.with(context).load(meal.Meal.imagePath()).into(holder.icon);
                            break;
                        }
                    }
                }
                break;
            case 1: // baggage
                holder.icon.setImageResource(R.drawable.ic_baggage_selection_placeholder);
                // The weight starts at 8 if the basket holds an EXST special service for this
                // traveller and flight, then adds every matching baggage weight. For example, EXST
                // plus one 20 baggage gives 28, shown as "+28". With neither, the weight stays 0
                // and the row keeps its add state.
                int weight = app.sharedState.ancillaryBasket.BasketAncillary.SpecialServiceList.stream().filter(s -> s.TravellerSequence == travellerSequence && s.FlightSequence == flightSequence && s.SpecialService.Code.equalsIgnoreCase("EXST")).findFirst().orElse(null) != null ? 8 : 0;
                weight += app.sharedState.ancillaryBasket.BasketAncillary.BaggageList.stream().filter(b -> b.TravellerSequence == travellerSequence && b.FlightSequence == flightSequence).mapToInt(baggage -> baggage.Baggage.Weight).sum();
                if (weight > 0) {
                    holder.icon.setVisibility(View.GONE);
                    holder.add.setVisibility(View.GONE);
                    holder.edit.setVisibility(View.VISIBLE);
                    holder.value.setVisibility(View.VISIBLE);
                    holder.value.setText("+" + weight);
                }
                break;
            case 3: // special service
                holder.icon.setImageResource(R.drawable.ic_special_selection_placeholder);
                // The row switches to edit for the first matching service whose code is not EXST,
                // SMS or CBBE, and that service's image replaces the icon. EXST is counted in the
                // baggage and seat rows instead.
                for (SpecialServiceList service : app.sharedState.ancillaryBasket.BasketAncillary.SpecialServiceList) {
                    if (service.TravellerSequence == travellerSequence && service.FlightSequence == flightSequence) {
                        if (!service.SpecialService.Code.equalsIgnoreCase("EXST") && !service.SpecialService.Code.equalsIgnoreCase("SMS") && !service.SpecialService.Code.equalsIgnoreCase("CBBE")) {
                            holder.add.setVisibility(View.GONE);
                            holder.edit.setVisibility(View.VISIBLE);
                            holder.value.setVisibility(View.GONE);
                            com.bumptech.glide.Glide.with(context).load(service.SpecialService.imagePath()).into(holder.icon);
                            break;
                        }
                    }
                }
        }
    }

    /**
     * Returns true on the first seat matching this traveller and flight, after showing its seat
     * name in the value view and switching to edit. EXST is looked up in the basket's special
     * services even when the ancillary passed in is the reserved one. When found, its Name goes on
     * a second line under the seat.
     */
    public final boolean bindSeat(SBMTravellerCell$ViewHolder holder, ReservedOrBasketAncillary ancillary, boolean reserved) {
        for (SeatList seat : ancillary.SeatList) {
            if (seat.TravellerSequence == travellerSequence && seat.FlightSequence == flightSequence) {
                holder.icon.setVisibility(View.GONE);
                holder.add.setVisibility(View.GONE);
                holder.edit.setVisibility(View.VISIBLE);
                holder.value.setVisibility(View.VISIBLE);
                String seatName = seat.Seat.seatName();
                holder.value.setText(seatName);
                for (SpecialServiceList service : app.sharedState.ancillaryBasket.BasketAncillary.SpecialServiceList) {
                    if (service.TravellerSequence == travellerSequence && service.FlightSequence == flightSequence) {
                        if (service.SpecialService.Code.equalsIgnoreCase("EXST")) {
                            holder.value.setText(seatName + "\n" + service.SpecialService.Name);
                            break;
                        }
                    }
                }
                // A reserved seat is shown without add or edit buttons.
                if (reserved) {
                    holder.add.setVisibility(View.GONE);
                    holder.edit.setVisibility(View.GONE);
                }
                return true;
            }
        }
        // Returning false lets the caller try the reserved ancillaries next.
        return false;
    }
}
