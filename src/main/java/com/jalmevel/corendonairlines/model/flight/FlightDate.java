package com.jalmevel.corendonairlines.model.flight;

import java.io.Serializable;

import org.joda.time.DateTime;

import json.JsonName;

/**
 * Request body for a date lookup between two airports.
 */
public class FlightDate implements Serializable {
    @JsonName("DepartureAirportCode")
    public String departureAirportCode;

    @JsonName("ArrivalAirportCode")
    public String arrivalAirportCode;

    @JsonName("DepartureDate")
    public DateTime departureDate;

    /**
     * When true, the lookup is limited to alternative flights.
     */
    @JsonName("OnlyAlternativeFlights")
    public boolean onlyAlternativeFlights;
}
