/*
 * Priced result of changing one booking product's flight: the penalty, the fare difference, the
 * new price breakdown and a description.
 */
package com.jalmevel.corendonairlines.model.changeflight;

import java.io.Serializable;

public class FlightModifiedPrice implements Serializable {
    public int BookingProductId;
    public float PenaltyAmount;
    public float DifferencePrice;
    public FlightPriceModified FlightPrice;
    public String Description;
}
