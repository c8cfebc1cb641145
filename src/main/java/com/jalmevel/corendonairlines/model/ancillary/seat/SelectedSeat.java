/*
 * One seat pick: the seat key for a given flight and traveller sequence.
 */
package com.jalmevel.corendonairlines.model.ancillary.seat;

import java.io.Serializable;

public class SelectedSeat implements Serializable {
    public int FlightSequence;
    public int TravellerSequence;
    public String SeatKey;
}
