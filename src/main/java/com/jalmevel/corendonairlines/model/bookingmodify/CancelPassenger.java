/*
 * Pairs a modify BookingProduct with a flight sequence number.
 */
package com.jalmevel.corendonairlines.model.bookingmodify;

public class CancelPassenger {
    public int flightSequence;
    public BookingProduct bookingProduct;
}
