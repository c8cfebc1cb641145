/*
 * Response that lists, for each flight of a basket, the special services on offer and the groups
 * they fall into, with flights told apart by FlightSequence.
 */
package com.jalmevel.corendonairlines.model.ancillary.specialservice;

import java.io.Serializable;
import java.util.ArrayList;

public class SpecialServiceListResponse implements Serializable {
    public String BasketKey;
    public ArrayList<SpecialServiceFlight> Flights;

    /**
     * Not static, so each instance is tied to an enclosing SpecialServiceListResponse.
     */
    public class SpecialServiceFlight {
        public int FlightSequence;
        public ArrayList<SpecialServiceGroup> SpecialServiceGroups;
        public ArrayList<SpecialService> SpecialServices;
    }

    /**
     * Static, so it can be used on its own, as SpecialServiceGroupAndItems does for its header.
     */
    public static class SpecialServiceGroup {
        public String Description;
        public String Key;
        public String Name;
        public int OrderNumber;
    }
}
