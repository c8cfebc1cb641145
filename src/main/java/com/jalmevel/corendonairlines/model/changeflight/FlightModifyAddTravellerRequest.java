/*
 * Batch of per-traveller change entries sent under one SessionID, together with the allotment of
 * the flight being replaced.
 */
package com.jalmevel.corendonairlines.model.changeflight;

import java.util.ArrayList;

public class FlightModifyAddTravellerRequest {
    public ArrayList<FlightModifyAddTraveller> Travellers;
    public String SessionID;
    public int OldFlightAllotment;
}
