package com.jalmevel.corendonairlines.model;

import x9.b_2;

/**
 * Pair of airport codes used to ask for flight dates.
 */
public class FlightDatesRequest {
    @b_2("ArrivalAirportCode")
    public String arrivalAirportCode;
    @b_2("DepartureAirportCode")
    public String departureAirportCode;
}
