package com.jalmevel.corendonairlines.model.flight;

import java.io.Serializable;
import java.util.List;

import org.joda.time.DateTime;

import json.JsonName;

public class FlightRoute implements Serializable {
    @JsonName("DepartureCityName")
    public String departureCityName;
    @JsonName("DepartureCityCode")
    public String departureCityCode;
    @JsonName("DepartureAirportCode")
    public String departureAirportCode;
    @JsonName("DepartureAirportName")
    public String departureAirportName;
    @JsonName("DepartureCountryCode")
    public String departureCountryCode;
    @JsonName("ArrivalCityName")
    public String arrivalCityName;
    @JsonName("ArrivalCityCode")
    public String arrivalCityCode;
    @JsonName("ArrivalAirportCode")
    public String arrivalAirportCode;
    @JsonName("ArrivalAirportName")
    public String arrivalAirportName;
    @JsonName("ArriveCountryCode")
    public String arriveCountryCode;
    @JsonName("AirlineCode")
    public String airlineCode;
    @JsonName("FlightRouteID")
    public int flightRouteID;
    @JsonName("FlightNumber")
    public String flightNumber;
    @JsonName("TimeOnAir")
    public int timeOnAir;
    @JsonName("FreePax")
    public int freePax;
    @JsonName("DepartureDate")
    public DateTime departureDate;
    @JsonName("ArriveDate")
    public DateTime arriveDate;
    @JsonName("Via")
    public String via;
    /**
     * Has no JsonName, so it binds only by its exact field name.
     */
    public boolean AvailableForCheckin;
    /**
     * Nested legs of the same type; may be null or empty for direct flights.
     */
    @JsonName("Segments")
    public List<FlightRoute> segments;
    @JsonName("IsAlternative")
    public boolean isAlternative;

    /**
     * Joins code and number with a space, e.g. "XC" and "123" give "XC 123"; null parts print as
     * "null".
     */
    public String flightNo() {
        return airlineCode + " " + flightNumber;
    }
}
