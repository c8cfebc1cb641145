/*
 * One seat booking in a basket: status, seat key, flight and traveller sequences, and the seat
 * detail.
 */
package com.jalmevel.corendonairlines.model.ancillary.seat;

import com.jalmevel.corendonairlines.enums.AncillaryStatus;

import java.io.Serializable;

public class SeatList implements Serializable {
    public AncillaryStatus Status;
    public String SeatKey;
    public int FlightSequence;
    public int TravellerSequence;
    public Seat Seat;
}
