/*
 * Price query for replacement flights, holding the flight keys, trip type, passenger counts and
 * the booking products being changed.
 */
package com.jalmevel.corendonairlines.model.changeflight;

import com.jalmevel.corendonairlines.model.flight.PassengerCount;

public class FlightModifyPriceRequest {
    /**
     * Starts as an empty string rather than null, and ForModify is preset to 1, so both are sent
     * unless overwritten.
     */
    public String AccountCode = "";
    public int TripType;
    public String[] FlightKeys;
    public String LanguageCode;
    public String CurrencyCode;
    public PassengerCount PassengerCounts;
    public int ForModify = 1;
    public int[] BookingProductIds;
}
