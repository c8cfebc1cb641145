/*
 * Shows one traveller's checkbox row for the TLAC special service on one flight. The constructor
 * fixes the activity, flight, traveller and infant flag, and takes the App from its static
 * instance. On bind, the checkbox is ticked when the shared basket already holds TLAC for this
 * traveller and flight. A click on a non-infant row goes to toggleService, which edits the
 * activity's addSelections list.
 */
package com.jalmevel.corendonairlines.ui.cells;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SelectedSpecialService;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SpecialServiceList;
import com.jalmevel.corendonairlines.model.booking.BookingDetailResponse;
import com.jalmevel.corendonairlines.ui.activities.services.SBMListActivity;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import app.util.DialogUtils;

import logging.AnalyticsLogger;

public final class SBMTravellerTicketSafeCell extends SimpleCell {
    public final SBMListActivity activity;
    public final App app;
    public final boolean infant;
    public final int flightSequence;
    public final int travellerSequence;

    public SBMTravellerTicketSafeCell(BookingDetailResponse.Traveller model, int flightSequence, int traveller, boolean infant, SBMListActivity activity) {
        super(model);
        this.app = App.getInstance();
        this.activity = activity;
        this.flightSequence = flightSequence;
        this.travellerSequence = traveller;
        this.infant = infant;
    }

    @Override public final int getLayoutRes() {
        return R.layout.cell_sbm_traveller_ticket_safe;
    }

    @Override public final SimpleViewHolder onCreateViewHolder(ViewGroup parent, View itemView) {
        SBMTravellerCell4TicketSafe$ViewHolder vh = new SBMTravellerCell4TicketSafe$ViewHolder(itemView);
        ButterKnife.bind(vh, itemView);
        return vh;
    }

    @Override public final void onBindViewHolder(SimpleViewHolder viewHolder, int position, Context context, Object payloads) {
        SBMTravellerCell4TicketSafe$ViewHolder holder = (SBMTravellerCell4TicketSafe$ViewHolder) viewHolder;
        BookingDetailResponse.Traveller item = (BookingDetailResponse.Traveller) getItem();
        // Infant rows get an invisible checkbox, which keeps its space, and show only the first
        // name. The click listener is cleared so a reused holder stays inert.
        if (!infant) {
            holder.checkbox.setVisibility(View.VISIBLE);
            DialogUtils.setTravellerName(context, holder.name, item.Title, item.fullName());
            // The box is unticked first and is ticked only when a basket TLAC entry matches both
            // sequences.
            holder.checkbox.setChecked(false);
            for (SpecialServiceList service : app.sharedState.ancillaryBasket.BasketAncillary.SpecialServiceList) {
                if (service.TravellerSequence == travellerSequence && service.FlightSequence == flightSequence) {
                    if (service.SpecialService.Code.equalsIgnoreCase("TLAC")) {
                        holder.checkbox.setChecked(true);
                        break;
                    }
                }
            }
            holder.itemView.setOnClickListener(view -> toggleService(this, holder));
        } else {
            holder.checkbox.setVisibility(View.INVISIBLE);
            holder.name.setText(item.FirstName);
            holder.itemView.setOnClickListener(null);
        }
    }

    /** The click handler's name for toggleService. */
    public static void handleClick(SBMTravellerTicketSafeCell cell, SBMTravellerCell4TicketSafe$ViewHolder vh) {
        toggleService(cell, vh);
    }

    // Flips the checkbox and adds or removes the matching service in the activity's selection.
    public static void toggleService(SBMTravellerTicketSafeCell cell, SBMTravellerCell4TicketSafe$ViewHolder vh) {
        // The checkbox is flipped before its state is read, so checked holds the new state.
        vh.checkbox.setChecked(!vh.checkbox.isChecked());
        boolean checked = vh.checkbox.isChecked();
        SBMListActivity activity = cell.activity;
        int flightSequence = cell.flightSequence;
        int travellerSequence = cell.travellerSequence;
        AnalyticsLogger.log(new Object[]{flightSequence, travellerSequence});
        // Unticking removes only the first selection with the same flight and traveller, whatever
        // its key. When none is found, the list is unchanged.
        if (!checked) {
            for (int i = 0; i < activity.addSelections.size(); i++) {
                SelectedSpecialService service = (SelectedSpecialService) activity.addSelections.get(i);
                if (service.FlightSequence == flightSequence && service.TravellerSequence == travellerSequence) {
                    activity.addSelections.remove(i);
                    return;
                }
            }
            return;
        }
        // Ticking adds a selection only when ticketSafeKeys is non-empty, with the key fetched
        // using flightSequence. Each tick appends a new entry.
        if (activity.ticketSafeKeys.size() != 0) {
            SelectedSpecialService service = new SelectedSpecialService();
            service.FlightSequence = flightSequence;
            service.TravellerSequence = travellerSequence;
            service.SpecialServiceKey = (String) activity.ticketSafeKeys.get(flightSequence);
            activity.addSelections.add(service);
        }
    }
}
