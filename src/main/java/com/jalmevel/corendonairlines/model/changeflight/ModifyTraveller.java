/*
 * One traveller on a changeable flight: name, booking and ticket IDs, and a Detail comparing the
 * old and new flight.
 */
package com.jalmevel.corendonairlines.model.changeflight;

import java.io.Serializable;

public class ModifyTraveller implements Serializable {
    public int FlightModifyID;
    public int BookingFlightTravellerID;
    public String Title;
    public String FirstName;
    public String LastName;
    public int BookingFlightTicketID;
    public int FlightModifyTravellerID;
    public ModifyTravellerDetail Detail;
}
