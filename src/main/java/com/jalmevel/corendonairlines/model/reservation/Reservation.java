/*
 * A booking summary with its PNR, status, dates, currency, products, balance and first passenger,
 * plus a check for cancellation.
 */
package com.jalmevel.corendonairlines.model.reservation;

import com.jalmevel.corendonairlines.model.booking.BookingDetailResponse;

import java.io.Serializable;
import java.util.ArrayList;

import org.joda.time.DateTime;

public class Reservation implements Serializable {

    public int Id;
    public String PNR;
    public String BookingStatus;
    public boolean HasCancelledFlight;
    public DateTime BookingDate;
    public DateTime TravelBeginDate;
    public String Currency;
    public ArrayList<BookingDetailResponse.BookingProductDetail> BookingProducts;
    public float BalanceAmount;
    public String ReservationType;
    public String FirstPassengerName;
    public String FirstPassengerLastName;

    /**
     * True if HasCancelledFlight is set; otherwise compares BookingStatus with "cancelled",
     * ignoring case, so "CANCELLED" also counts. BookingStatus must not be null when no flight is
     * flagged.
     */
    public boolean cancelled() {
        return HasCancelledFlight || BookingStatus.equalsIgnoreCase("cancelled");
    }
}
