/*
 * Serves four kinds of list rows from one cell class, picked by the type given to the constructor:
 * 0 is a section header over a SimpleItem, 1 a flight over an AncillaryFlight, 2 a title over a
 * CharSequence, and any other value a submit row over a SimpleItem. getLayoutRes,
 * onCreateViewHolder and onBindViewHolder each switch on the same type. A case added to one of
 * them must be added to all three, or a holder would be cast against the wrong layout.
 */
package com.jalmevel.corendonairlines.ui.cells;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.SimpleItem;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryFlight;

import java.io.Serializable;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

public final class MultiTypeCell extends SimpleCell {

    /**
     * Fixed at construction. For example, 0 gives the section header, while 3 or -1 both fall to
     * the default submit row.
     */
    public final int type;

    @Override
    public final int getLayoutRes() {
        switch (type) {
            case 0:
                return R.layout.cell_ancillary_section_header;
            case 1:
                return R.layout.cell_sbm_flight;
            case 2:
                return R.layout.cell_cl_header;
            default:
                return R.layout.cell_submit;
        }
    }

    @Override
    public final SimpleViewHolder onCreateViewHolder(ViewGroup parent, View itemView) {
        // Each holder is bound with ButterKnife right after it is created, so its view fields are
        // set before onBindViewHolder reads them. The holder must fit the layout that getLayoutRes
        // returns for the same type.
        switch (type) {
            case 0:
                AncillarySectionHeaderCell$ViewHolder sectionHolder = new AncillarySectionHeaderCell$ViewHolder(itemView);
                ButterKnife.bind(sectionHolder, itemView);
                return sectionHolder;
            case 1:
                SBMFlightCell$ViewHolder flightHolder = new SBMFlightCell$ViewHolder(itemView);
                ButterKnife.bind(flightHolder, itemView);
                return flightHolder;
            case 2:
                SearchResultNoDataHeader$ViewHolder noDataHolder = new SearchResultNoDataHeader$ViewHolder(itemView);
                ButterKnife.bind(noDataHolder, itemView);
                return noDataHolder;
            default:
                SubmitCellX$ViewHolder submitHolder = new SubmitCellX$ViewHolder(itemView);
                ButterKnife.bind(submitHolder, itemView);
                return submitHolder;
        }
    }

    @Override
    public final void onBindViewHolder(SimpleViewHolder viewHolder, int position, Context context, Object payloads) {
        switch (type) {
            case 0:
                AncillarySectionHeaderCell$ViewHolder holder0 = (AncillarySectionHeaderCell$ViewHolder) viewHolder;
                // The item passed to the constructor must match the type: a type-0 cell built
                // around an AncillaryFlight throws ClassCastException here.
                SimpleItem simpleItem = (SimpleItem) getItem();

                holder0.title.setText(simpleItem.title);

                // subtitle must be non-null because isEmpty is called on it. An empty string hides
                // the subtitle view instead of showing blank text.
                if (simpleItem.subtitle.isEmpty())
                    holder0.subtitle.setVisibility(View.GONE);
                else
                    holder0.subtitle.setText(simpleItem.subtitle);

                break;
            case 1:
                SBMFlightCell$ViewHolder holder1 = (SBMFlightCell$ViewHolder) viewHolder;
                AncillaryFlight flight = (AncillaryFlight) getItem();

                holder1.departure_airport.setText(flight.DepartureCityName);
                holder1.departure_code.setText(flight.DepartureAirportCode);
                holder1.arrival_airport.setText(flight.ArriveCityName);
                holder1.arrival_code.setText(flight.ArriveAirportCode);
                holder1.fare.setText(flight.AirFareName);

                // Switching on a String needs a non-null AirFareCode. FLEXPLUS and FLEX share one
                // background, and any unlisted code, such as ECO, gets the eco background.
                switch (flight.AirFareCode) {
                    case "FLEXPLUS":
                    case "FLEX":
                        holder1.fare.setBackgroundResource(R.drawable.shape_flex_background);
                        break;
                    case "ECOPLUS":
                        holder1.fare.setBackgroundResource(R.drawable.shape_ecoplus_background);
                        break;
                    case "PRO":
                        holder1.fare.setBackgroundResource(R.drawable.shape_pro_background);
                        break;
                    case "PREMIUM":
                        holder1.fare.setBackgroundResource(R.drawable.shape_premium_background);
                        break;
                    default:
                        holder1.fare.setBackgroundResource(R.drawable.shape_eco_background);
                        break;
                }
                break;
            case 2:
                SearchResultNoDataHeader$ViewHolder holder2 = (SearchResultNoDataHeader$ViewHolder) viewHolder;
                // A String item fits here, since it is both the Serializable the constructor takes
                // and the CharSequence this cast needs.
                CharSequence title = (CharSequence) getItem();

                holder2.title.setText(title);
                break;
            default:
                SubmitCellX$ViewHolder holder4 = (SubmitCellX$ViewHolder) viewHolder;
                SimpleItem simpleItem1 = (SimpleItem) getItem();

                holder4.title.setText(simpleItem1.title);
                holder4.subtitle.setText(simpleItem1.subtitle);

                // enable only changes the submit view's opacity: 1 when enabled, 0.5 when not.
                if (simpleItem1.enable)
                    holder4.submit.setAlpha(1F);
                else
                    holder4.submit.setAlpha(.5F);
                break;
        }
    }

    public MultiTypeCell(int i, Serializable serializable) {
        super(serializable);
        type = i;
    }
}
