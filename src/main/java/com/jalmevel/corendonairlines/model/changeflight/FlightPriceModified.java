/*
 * Holds the new fare totals for a changed flight, along with its flight key entries.
 */
package com.jalmevel.corendonairlines.model.changeflight;

import com.jalmevel.corendonairlines.model.flight.FlightKeyValue;

import java.io.Serializable;
import java.util.ArrayList;

public class FlightPriceModified implements Serializable {
    public float TotalAmount;
    public float TotalFuelSurcharge;
    public float TotalServiceCharge;
    public float TotalDiscountAmount;
    public float TotalBaseAmount;
    public float TotalTaxAmount;
    public ArrayList<FlightKeyValue> Flights;

    /**
     * Returns the part of TotalAmount that base, tax, fuel and service do not account for, with
     * the discount left out. For example, a total of 250 minus (150 + 60 + 20 + 10) gives 10.
     * Float arithmetic can make the result slightly inexact or negative.
     */
    public float totalOther() {
        return TotalAmount - (TotalBaseAmount + TotalTaxAmount + TotalFuelSurcharge + TotalServiceCharge);
    }
}
