/*
 * One cell class draws three kinds of rows on the ancillary-services screens, and the flag given
 * at construction picks which one. The kinds are a single special service, a group that nests its
 * services in an inner list, and a reserved flight's summary. getLayoutRes, onCreateViewHolder and
 * onBindViewHolder all switch on that flag, so they must agree on the layout, holder type and item
 * type for each value. A group row builds one flag-0 cell per service. refreshItems pushes the
 * group's current items back into that inner list.
 */
package com.jalmevel.corendonairlines.ui.cells;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryFlight;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SpecialService;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SpecialServiceGroupAndItems;
import com.jalmevel.corendonairlines.ui.activities.services.SpecialServiceListActivity;

import java.util.List;

import calendar.CalendarScrollListener;
import clicks.CellActionClickListener;
import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

public final class AncillaryServiceCell extends SimpleCell {

    // 0: special service, 1: special service group, otherwise: reserved flight detail
    public final int _flag;
    /**
     * What this holds depends on the flag. A group row needs a SpecialServiceListActivity, because
     * child cells cast it to one. A flight row needs the String shown as the trip direction. The
     * single-service binding does not read it.
     */
    public final Object _context;

    public AncillaryServiceCell(Object item, int flag, Object context) {
        super(item);
        this._flag = flag;
        this._context = context;
    }

    /**
     * Rebinds the whole inner list of a group row from its item list, covering positions 0 to size
     * - 1; a group of three services covers positions 0 to 2. This is only valid on a flag-1 cell,
     * where the item is a SpecialServiceGroupAndItems.
     */
    public final void refreshItems(AncillarySpecialServiceGroupCell$ViewHolder holder) {
        int _size = ((SpecialServiceGroupAndItems) getItem()).items.size();

        holder.recyclerView.updateCells(0, _size - 1, (List) ((SpecialServiceGroupAndItems) getItem()).items);
    }

    @Override
    public final int getLayoutRes() {
        switch (_flag) {
            case 0:
                return R.layout.cell_specialservice;
            case 1:
                return R.layout.cell_specialservicegroup;
            default:
                return R.layout.cell_flight_reservation_detail;
        }
    }

    @Override
    public final void onBindViewHolder(SimpleViewHolder cellViewHolder, int i, Context context, Object o) {
        switch (_flag) {
            case 0: {
                AncillarySpecialServiceCell$ViewHolder holder = (AncillarySpecialServiceCell$ViewHolder) cellViewHolder;
                SpecialService item = (SpecialService) getItem();
                holder.title.setText(item.Name);
                holder.subtitle.setText(item.Description);
                holder.price.setText(item.priceWithCurrency());
                holder.radio.setSelected(item.selected);

                // A DiscountPrice of zero means there is no discount, so the old-price view is
                // hidden. Otherwise the pre-discount price is shown with a strikethrough that
                // spans the full text.
                if (item.DiscountPrice == 0) {
                    holder.priceWithoutDiscount.setVisibility(View.GONE);
                } else {
                    holder.priceWithoutDiscount.setVisibility(View.VISIBLE);
                    SpannableString spannableString = new SpannableString(item.priceWithoutDiscountWithCurrency());
                    spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.priceWithoutDiscount.setText(spannableString);
                }
                Glide.with(context).load(item.imagePath()).into(holder.image);
                // The more button reports action code 3, together with this service, to
                // CellActionClickListener.
                holder.more.setOnClickListener(new CellActionClickListener(this, 3, item));
                break;
            }
            case 1: {
                AncillarySpecialServiceGroupCell$ViewHolder holder = (AncillarySpecialServiceGroupCell$ViewHolder) cellViewHolder;
                SpecialServiceGroupAndItems item = (SpecialServiceGroupAndItems) getItem();
                // The inner list is cleared first because the loop below only appends; without
                // this, binding again would add the same services a second time.
                holder.recyclerView.removeAllCells();
                holder.recyclerView.removeAllViewsInLayout();
                for (SpecialService s : item.items) {
                    AncillaryServiceCell cell = new AncillaryServiceCell(s, 0, (SpecialServiceListActivity) this._context);
                    // Each child cell's clicks go to CalendarScrollListener with code 11, this
                    // group cell and its holder.
                    cell.setOnCellClickListener(new CalendarScrollListener(this, 11, holder));
                    holder.recyclerView.addCell(cell);
                }
                break;
            }
            default: {
                ReservationDetailFlightCell$ViewHolder holder = (ReservationDetailFlightCell$ViewHolder) cellViewHolder;
                AncillaryFlight item = (AncillaryFlight) getItem();

                holder.tripWay.setText((String) _context);
                holder.fareType.setText(item.AirFareName);
                holder.date.setText(item.DepartureTime.toString("dd MMM yyyy"));
                holder.departureAirport.setText(item.DepartureAirportName);
                holder.departureCode.setText(item.DepartureAirportCode);
                holder.departureHour.setText(item.fromHour());
                holder.arrivalAirport.setText(item.ArriveAirportName);
                holder.arrivalCode.setText(item.ArriveAirportCode);
                holder.arrivalHour.setText(item.toHour());

                // A flight number that already contains a dash is shown as it is. Otherwise the
                // text comes from item.airline().
                if (item.FlightNumber.contains("-")) {
                    holder.flightNumber.setText(item.FlightNumber);
                } else {
                    holder.flightNumber.setText(item.airline());
                }

                // Fare codes match case-insensitively. FLEX and FLEXPLUS share one background, and
                // any unrecognised code falls back to the eco background.
                if (item.AirFareCode.equalsIgnoreCase("PRO")) {
                    holder.fareType.setBackgroundResource(R.drawable.shape_pro_background);
                } else if (item.AirFareCode.equalsIgnoreCase("FLEX") || item.AirFareCode.equalsIgnoreCase("FLEXPLUS")) {
                    holder.fareType.setBackgroundResource(R.drawable.shape_flex_background);
                } else if (item.AirFareCode.equalsIgnoreCase("PREMIUM")) {
                    holder.fareType.setBackgroundResource(R.drawable.shape_premium_background);
                } else if (item.AirFareCode.equalsIgnoreCase("ECOPLUS")) {
                    holder.fareType.setBackgroundResource(R.drawable.shape_ecoplus_background);
                } else {
                    holder.fareType.setBackgroundResource(R.drawable.shape_eco_background);
                }
                break;
            }
        }
    }

    @Override
    public final SimpleViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        // Each branch binds its ButterKnife views on the same holder type that the matching
        // onBindViewHolder branch casts to.
        switch (_flag) {
            case 0: {
                AncillarySpecialServiceCell$ViewHolder holder = new AncillarySpecialServiceCell$ViewHolder(cellView);
                ButterKnife.bind(holder, cellView);
                return holder;
            }
            case 1: {
                AncillarySpecialServiceGroupCell$ViewHolder holder = new AncillarySpecialServiceGroupCell$ViewHolder(cellView);
                ButterKnife.bind(holder, cellView);
                return holder;
            }
            default: {
                ReservationDetailFlightCell$ViewHolder holder = new ReservationDetailFlightCell$ViewHolder(cellView);
                ButterKnife.bind(holder, cellView);
                return holder;
            }
        }
    }
}
