/*
 * One traveller's entry in a flight-change submission, keyed by BookingProductId. It carries the
 * penalty, the fare difference and the new price split into base, tax, fuel, service and other
 * parts, plus the chosen FlightKey and the session.
 */
package com.jalmevel.corendonairlines.model.changeflight;

public class FlightModifyAddTraveller {
    public int BookingProductId;
    public float PenaltyAmount;
    public float DifferencePrice;
    public float NewBasePrice;
    public float NewTax;
    public float NewFuelSurcharge;
    public float NewServiceCharge;
    public float NewOtherPrice;
    public String Description;
    public String FlightKey;
    public String SessionID;
}
