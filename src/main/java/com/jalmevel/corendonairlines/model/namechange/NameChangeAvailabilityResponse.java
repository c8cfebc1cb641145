/*
 * Result of a name change check: success flag, message, whether payment is needed, the total with
 * its fare-difference and penalty parts, and per-traveller prices.
 */
package com.jalmevel.corendonairlines.model.namechange;

import java.io.Serializable;
import java.util.List;

public class NameChangeAvailabilityResponse implements Serializable {
    public boolean IsOk;
    public boolean PaymentIsRequired;
    public String Message;
    public float TotalAmount;
    public float TotalFareDifferenceAmount;
    public float TotalPenaltyAmount;
    public List<NewPassenger> TravellerPriceList;
}
