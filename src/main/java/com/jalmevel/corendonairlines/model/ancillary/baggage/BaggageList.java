/*
 * One baggage booking in a basket: its status, key, the flight and traveller sequences it belongs
 * to, and the baggage detail.
 */
package com.jalmevel.corendonairlines.model.ancillary.baggage;

import com.jalmevel.corendonairlines.enums.AncillaryStatus;

import java.io.Serializable;

public class BaggageList implements Serializable {
    public AncillaryStatus Status;
    public String BaggageKey;
    public int FlightSequence;
    public int TravellerSequence;
    public Baggage Baggage;
}
