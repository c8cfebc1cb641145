/*
 * Pairs a flight sequence with a traveller sequence, both set by the constructor.
 */
package com.jalmevel.corendonairlines.model.ancillary;

public class FlightTravellerSequence {
    public int FlightSequence;
    public int TravellerSequence;

    public FlightTravellerSequence(int flightSequence, int travellerSequence) {
        this.FlightSequence = flightSequence;
        TravellerSequence = travellerSequence;
    }
}
