/*
 * Starts check-in for the chosen travellers on one flight of a booking. TransactionSource defaults
 * to 5.
 */
package com.jalmevel.corendonairlines.model.checkin;

import java.io.Serializable;

public class CheckInCreateRequest implements Serializable {
    public String BookingReferenceNumber;
    public String[] TravellerKey;
    public String FlightKey;
    public int TransactionSource = 5;
}
