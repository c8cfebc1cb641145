/*
 * One special service as booked for a traveller on a flight, carrying the full service record and
 * its AncillaryStatus alongside the same keys and sequences that a selection uses.
 */
package com.jalmevel.corendonairlines.model.ancillary.specialservice;

import com.jalmevel.corendonairlines.enums.AncillaryStatus;

import java.io.Serializable;

public class SpecialServiceList implements Serializable {
    public String ExtraSeatKey;
    public int FlightSequence;
    public SpecialService SpecialService;
    public String SpecialServiceKey;
    public AncillaryStatus Status;
    public int TravellerSequence;



}
