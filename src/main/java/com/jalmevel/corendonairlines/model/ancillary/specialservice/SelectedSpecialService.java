/*
 * Identifies one chosen special service for one traveller on one flight, as sent in the add and
 * cancel requests.
 */
package com.jalmevel.corendonairlines.model.ancillary.specialservice;

import java.io.Serializable;

public class SelectedSpecialService implements Serializable {
    public String ExtraSeatKey;
    public int FlightSequence;
    public String SpecialServiceKey;
    public int TravellerSequence;


}
