/*
 * Holds the arrival and departure airport codes of a route, bound to capitalized JSON keys.
 */
package com.jalmevel.corendonairlines.model;

import com.google.gson.annotations.SerializedName;

public class FlightDatesRequest {
    @SerializedName("ArrivalAirportCode")
    public String arrivalAirportCode;
    @SerializedName("DepartureAirportCode")
    public String departureAirportCode;
}
