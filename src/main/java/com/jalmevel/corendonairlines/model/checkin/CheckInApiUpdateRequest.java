/*
 * Sends filled-in passenger data items for a check-in session, each value keyed by its traveller
 * item key.
 */
package com.jalmevel.corendonairlines.model.checkin;

import java.util.ArrayList;

public class CheckInApiUpdateRequest {
    public String SessionID;
    public ArrayList<FlightApiItem> FlightApisItemRequest;


    public static class FlightApiItem {
        public String Value;
        public String FlightCheckinTravellerApisKey;
    }
}
