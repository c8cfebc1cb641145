/*
 * One changeable flight, identified by its allotment ID, with readable info text and the
 * travellers on it.
 */
package com.jalmevel.corendonairlines.model.changeflight;

import java.io.Serializable;
import java.util.ArrayList;

public class ModifyFlight implements Serializable {
    public int FlightAllotmentID;
    public String FlightInfo;
    public ArrayList<ModifyTraveller> TravellerList;
}
