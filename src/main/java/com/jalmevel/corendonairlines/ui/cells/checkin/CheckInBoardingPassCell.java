/*
 * Binds one traveller's boarding pass into a list row. The flight set on the cell supplies route,
 * times, flight number and fare, while the cell's item, a CheckInTraveller, supplies boarding
 * time, name, seat, sequence number and a Base64 QR image. Callers must assign flight and activity
 * before the row is bound, because binding reads both. The email and download buttons both get an
 * EmailClickListener, and the emailSent flag switches the email button between a selected,
 * non-clickable state and its default state.
 */
package com.jalmevel.corendonairlines.ui.cells.checkin;

import cells.CellViewHolder;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.checkin.CheckInWithPnrResponse;
import com.jalmevel.corendonairlines.ui.activities.checkin.CheckInFlightsActivity;

import app.views.DotPatternDrawable;

import checkin.ui.listeners.EmailClickListener;

import com.jaychang.srv.SimpleCell;

public class CheckInBoardingPassCell extends SimpleCell<Object, CellViewHolder> {

    /**
     * Supplies the route, times, flight number and fare class, so it must be non-null when the row
     * binds.
     */
    public CheckInWithPnrResponse.CheckInFlight flight;
    public int index;
    /**
     * When true, the email button is drawn as done: green check icon, selected and not clickable.
     */
    public boolean emailSent;

    /**
     * Used for text appearance, drawables and colours when the email button is styled, so it must
     * be set before binding.
     */
    public CheckInFlightsActivity activity;

    public CheckInBoardingPassCell(Object item) { super(item); }

    @Override
    public void onBindViewHolder(CellViewHolder holder, int position, Context context, Object payload) {

        CheckInBoardingPassCell$ViewHolder cellHolder = (CheckInBoardingPassCell$ViewHolder) holder;
        CheckInWithPnrResponse.CheckInTraveller traveller = (CheckInWithPnrResponse.CheckInTraveller) getItem();

        cellHolder.departureAirport.setText(flight.DepartureAirportName);
        cellHolder.departureCode.setText(flight.DepartureAirportCode);
        // Times use the 24-hour pattern HH:mm, so a departure at 2:05 pm shows as 14:05.
        cellHolder.departureHour.setText(flight.DepartureTime.toString("HH:mm"));
        cellHolder.arrivalAirport.setText(flight.ArriveAirportName);
        cellHolder.arrivalCode.setText(flight.ArriveAirportCode);
        cellHolder.arrivalHour.setText(flight.ArriveTime.toString("HH:mm"));

        cellHolder.flightNumber.setText(flight.FlightNumber);
        cellHolder.fareType.setText(flight.FareClass);

        // boarding
        cellHolder.boardingDate.setText(traveller.BoardingTime.toString("dd MMM"));
        cellHolder.boardingHour.setText(traveller.BoardingTime.toString("HH:mm"));

        // passenger
        cellHolder.passengerName.setText(traveller.fullName());

        // seat
        cellHolder.seat.setText(traveller.seatNo());
        // Concatenating with an empty string turns the sequence number into a String for setText,
        // whatever its declared type.
        cellHolder.sequence.setText("" + traveller.SequenceNumber);

        // Flag 0 is Base64.DEFAULT. If the decoded bytes are not an image format BitmapFactory can
        // read, it returns null and the QR view shows no image.
        byte[] bytes = Base64.decode(traveller.QrCode, 0);
        Bitmap qrImage = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        cellHolder.qr.setImageBitmap(qrImage);

        // A new dot-pattern drawable is built on every bind and set as the background of the dots
        // view.
        DotPatternDrawable bg = new DotPatternDrawable();
        cellHolder.dots.setBackground(bg);

        // Both buttons use EmailClickListener with this cell and traveller. Only the final int
        // differs: 0 here and 1 for download.
        cellHolder.email.setOnClickListener(new EmailClickListener(this, traveller, 0));
        cellHolder.download.setOnClickListener(new EmailClickListener(this, traveller, 1));

        // Both branches set every email-button property, so a recycled row that showed the sent
        // state is reset when emailSent is false.
        if (emailSent) {

            cellHolder.email.setTextAppearance(activity, R.style.EmailButton_Selected);
            cellHolder.email.setClickable(false);
            cellHolder.email.setSelected(true);

            Drawable d = activity.getResources().getDrawable(R.drawable.ic_baseline_check_circle_24);
            // SRC_IN tints the check icon's opaque pixels with the green colour and leaves its
            // transparent areas clear.
            d.setColorFilter(new PorterDuffColorFilter(activity.getResources().getColor(R.color.green_up), PorterDuff.Mode.SRC_IN));
            cellHolder.email.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);

        } else {

            cellHolder.email.setTextAppearance(activity, R.style.EmailButton_Default);
            cellHolder.email.setClickable(true);
            cellHolder.email.setSelected(false);

            Drawable d = activity.getResources().getDrawable(R.drawable.ic_bp_email);
            d.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN));
            cellHolder.email.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);

        }

    }

    @Override
    public CellViewHolder onCreateViewHolder(ViewGroup viewGroup, View view) {
        CheckInBoardingPassCell$ViewHolder holder = new CheckInBoardingPassCell$ViewHolder(view);
        // ButterKnife fills the holder's annotated view fields from the view the library inflated
        // from getLayoutRes.
        ButterKnife.bind(holder, view);
        return holder;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cell_checkin_boardingpass;
    }

}
