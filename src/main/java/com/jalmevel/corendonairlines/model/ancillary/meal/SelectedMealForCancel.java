/*
 * Identifies a meal to cancel by flight and traveller sequence alone; both are set once through
 * the constructor.
 */
package com.jalmevel.corendonairlines.model.ancillary.meal;

public class SelectedMealForCancel {
    public int FlightSequence;
    public int TravellerSequence;

    public SelectedMealForCancel(int flightSequence, int travellerSequence) {
        FlightSequence = flightSequence;
        TravellerSequence = travellerSequence;
    }
}
