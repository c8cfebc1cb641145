/*
 * Request naming a booking, a traveller index, and that traveller's title, names and birth date as
 * text.
 */
package com.jalmevel.corendonairlines.model.namechange;

public class NameChangeAvailabilityRequest {
    public String SessionID;
    public String Pnr;
    public int TravellerIndex;
    public String Title;
    public String LastName;
    public String FirstName;
    public String BirthDate;
}
