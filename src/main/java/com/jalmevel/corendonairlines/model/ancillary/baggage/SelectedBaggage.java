/*
 * One baggage pick: the flight and traveller sequences go to the FlightTravellerSequence
 * constructor, and the chosen baggage key is kept here.
 */
package com.jalmevel.corendonairlines.model.ancillary.baggage;

import com.jalmevel.corendonairlines.model.ancillary.FlightTravellerSequence;

import java.io.Serializable;

public class SelectedBaggage extends FlightTravellerSequence implements Serializable {
    public String BaggageKey;

    public SelectedBaggage(int flightSequence,int travellerSequence,String baggageKey) {
        super(flightSequence,travellerSequence);
        BaggageKey = baggageKey;
    }
}
