/*
 * Per-traveller price of a name change: fare difference and penalty with their currency code, plus
 * the old and new names.
 */
package com.jalmevel.corendonairlines.model.namechange;

import java.io.Serializable;

public class NewPassenger implements Serializable {
    public String CurrencyCode;
    public float FareDifferenceAmount;
    public String Name;
    public float PenaltyAmount;
    public String Surname;
    public int TravellerIndex;
    public String OldTravellerName;
    public String NewTravellerName;
    public String Title;
    public String BirthDate;
}
