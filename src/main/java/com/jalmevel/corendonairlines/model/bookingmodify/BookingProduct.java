/*
 * Describes one product on a booking line: passenger text, ids, traveller type, sales and penalty
 * amounts, a cancellable flag, and infant and parent passenger details.
 */
package com.jalmevel.corendonairlines.model.bookingmodify;

import java.io.Serializable;

public class BookingProduct implements Serializable {
    public String PassengerInformation;
    public int BookingProductId;
    public boolean IsCancellable;
    public float SalesAmount;
    public float PenaltyAmount;
    public int BookingLineId;
    public int TravellerType;
    public String InfantPassengerInformation;
    public String ParentPassengerInformation;
    public int InfantPassengerBookingProductId;
}
