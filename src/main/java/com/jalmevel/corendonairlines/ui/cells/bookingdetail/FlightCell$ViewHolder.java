/*
 * Fills a flight row from a FlightCell's productDetail, then shows one of two layouts: a
 * selectable checkbox when the cell has no activity, or a check-in area when it has one.
 * Fare-class codes pick a background shape. A first payload lets the checkbox state change without
 * a full rebind. FlightCellClickListener receives the cell with index 0 for the checkbox or 1 for
 * check-in.
 */
package com.jalmevel.corendonairlines.ui.cells.bookingdetail;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import app.bookingdetail.cells.FlightCell;
import app.bookingdetail.cells.FlightCellClickListener;

import com.jalmevel.corendonairlines.R;

import java.util.List;

import adapter.AdapterItem;
import adapter.BaseViewHolder;

public class FlightCell$ViewHolder extends BaseViewHolder {


    public static final int viewType = 0;

    @BindView(R.id.checkbox)
    CheckBox checkbox;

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

    @BindView(R.id.checkIn)
    Button checkIn;

    @BindView(R.id.checkin_text)
    TextView checkInText;

    @BindView(R.id.open_ticket)
    TextView openTicket;

    @BindView(R.id.ll_flight)
    LinearLayout llFlight;


    /**
     * Bind the adapter item and the payloads to this view.
     **/
    @Override
    public final void bind(AdapterItem adapterItem, List payloads) {
        FlightCell flightCell = (FlightCell) adapterItem;
        // The route_way view, held in tripWay, receives the flight number.
        tripWay.setText(flightCell.productDetail.flightNumber);
        // The pattern gives a two-digit day, a short month name and a four-digit year.
        date.setText(flightCell.productDetail.beginDate.toString("dd MMM yyyy"));
        departureAirport.setText(flightCell.productDetail.departure.name);
        departureCode.setText(flightCell.productDetail.departure.code);
        departureHour.setText(flightCell.productDetail.fromHour());
        arrivalAirport.setText(flightCell.productDetail.arrival.name);
        arrivalCode.setText(flightCell.productDetail.arrival.code);
        arrivalHour.setText(flightCell.productDetail.toHour());
        duration.setText(flightCell.productDetail.duration());

        fareType.setText(flightCell.productDetail.fareClass.name);
        // Codes are compared ignoring case, so "pro" and "Pro" both pick the PRO shape. FLEX and
        // FLEXPLUS share one shape, and any other code, an empty one included, falls back to the
        // eco shape.
        if (flightCell.productDetail.fareClass.code.equalsIgnoreCase("PRO")) {
            fareType.setBackgroundResource(R.drawable.shape_pro_background);
        } else if (flightCell.productDetail.fareClass.code.equalsIgnoreCase("FLEX") || flightCell.productDetail.fareClass.code.equalsIgnoreCase("FLEXPLUS")) {
            fareType.setBackgroundResource(R.drawable.shape_flex_background);
        } else if (flightCell.productDetail.fareClass.code.equalsIgnoreCase("PREMIUM")) {
            fareType.setBackgroundResource(R.drawable.shape_premium_background);
        } else if (flightCell.productDetail.fareClass.code.equalsIgnoreCase("ECOPLUS")) {
            fareType.setBackgroundResource(R.drawable.shape_ecoplus_background);
        } else {
            fareType.setBackgroundResource(R.drawable.shape_eco_background);
        }
        if (flightCell.activity == null) {
            checkbox.setText(flightCell.productDetail.beginDate.toString("dd MMM yyyy"));
            // A non-empty payload list is taken as a partial update whose first element must be a
            // Boolean, or the cast throws ClassCastException. For example, notifying with payload
            // true checks the box without reading allSelected, while a full rebind uses
            // allSelected.
            if (!payloads.isEmpty()) {
                boolean selected = (Boolean) payloads.get(0);
                checkbox.setChecked(selected);
            } else {
                checkbox.setChecked(flightCell.allSelected);
            }
            checkbox.setOnClickListener(new FlightCellClickListener(flightCell, 0));
        } else {
            // selected decides whether check-in is usable. If set, the button gets alpha 1, is
            // enabled and clickable, gets listener index 1 and shows the closing-time message. If
            // not, it gets alpha 0.5, is disabled, shows the not-started message and gets no new
            // listener.
            if (flightCell.selected) {
                checkIn.setAlpha(1);
                checkIn.setEnabled(true);
                checkIn.setClickable(true);
                checkInText.setText(flightCell.activity.getString(R.string.online_check_in_closes_5_hours_before_the_flight_a));
                checkIn.setOnClickListener(new FlightCellClickListener(flightCell, 1));
            } else {
                checkIn.setAlpha(0.5f);
                checkIn.setEnabled(false);
                checkIn.setClickable(false);
                checkInText.setText(flightCell.activity.getString(R.string.online_check_in_has_not_started_yet_for_your_fligh));
            }
            // checked swaps the flight details for the open-ticket view. llFlight becomes
            // INVISIBLE, so it keeps its space, while the check-in button and its text become
            // GONE.
            if (flightCell.checked) {
                openTicket.setVisibility(View.VISIBLE);
                llFlight.setVisibility(View.INVISIBLE);
                checkIn.setVisibility(View.GONE);
                checkInText.setVisibility(View.GONE);
            } else {
                openTicket.setVisibility(View.INVISIBLE);
                llFlight.setVisibility(View.VISIBLE);
                checkIn.setVisibility(View.VISIBLE);
                checkInText.setVisibility(View.VISIBLE);
            }
        }


    }


    /**
     * recycle the view
     **/
    @Override
    public final void unbind(AdapterItem adapterItem) {
        // Only casts the item. Each branch of bind resets its own views, but the views of the
        // branch not taken keep whatever they held before.
        FlightCell flightCell = (FlightCell) adapterItem;

    }


    /**
     * constructor
     **/
    public FlightCell$ViewHolder(View itemView) {
        super(itemView);

    }


}
