/*
 * Check-in state of a single flight and its travellers, reusing the nested types from
 * CheckInWithPnrResponse.
 */
package com.jalmevel.corendonairlines.model.checkin;

import java.io.Serializable;
import java.util.ArrayList;

public class CheckInGetResponse implements Serializable {
    public ArrayList<CheckInWithPnrResponse.CheckInTraveller> Travellers;
    public CheckInWithPnrResponse.CheckInFlight Flight;
}
