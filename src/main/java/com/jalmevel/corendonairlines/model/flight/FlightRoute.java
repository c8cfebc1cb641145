/*
 * One flight route from the search service, read by Gson: departure and arrival city, airport and
 * country codes, airline and flight number, Joda times, via and an alternative flag. A route can
 * hold segments of its own type, so a connecting trip forms a tree of FlightRoute objects.
 */
package com.jalmevel.corendonairlines.model.flight;

import java.io.Serializable;
import java.util.List;

import org.joda.time.DateTime;

import com.google.gson.annotations.SerializedName;

public class FlightRoute implements Serializable {
    @SerializedName("DepartureCityName")
    public String departureCityName;
    @SerializedName("DepartureCityCode")
    public String departureCityCode;
    @SerializedName("DepartureAirportCode")
    public String departureAirportCode;
    @SerializedName("DepartureAirportName")
    public String departureAirportName;
    @SerializedName("DepartureCountryCode")
    public String departureCountryCode;
    @SerializedName("ArrivalCityName")
    public String arrivalCityName;
    @SerializedName("ArrivalCityCode")
    public String arrivalCityCode;
    @SerializedName("ArrivalAirportCode")
    public String arrivalAirportCode;
    @SerializedName("ArrivalAirportName")
    public String arrivalAirportName;
    /**
     * Spelled ArriveCountryCode, unlike the Arrival prefix of the other arrival fields, to match
     * its JSON key.
     */
    @SerializedName("ArriveCountryCode")
    public String arriveCountryCode;
    @SerializedName("AirlineCode")
    public String airlineCode;
    @SerializedName("FlightRouteID")
    public int flightRouteID;
    @SerializedName("FlightNumber")
    public String flightNumber;
    @SerializedName("TimeOnAir")
    public int timeOnAir;
    @SerializedName("FreePax")
    public int freePax;
    @SerializedName("DepartureDate")
    public DateTime departureDate;
    @SerializedName("ArriveDate")
    public DateTime arriveDate;
    @SerializedName("Via")
    public String via;
    /**
     * Has no SerializedName, so Gson fills it only from a JSON key spelled exactly
     * AvailableForCheckin, and it stays false otherwise.
     */
    public boolean AvailableForCheckin;
    /**
     * Legs of the same type. Gson leaves this null when the JSON has no Segments key, so check it
     * before iterating.
     */
    @SerializedName("Segments")
    public List<FlightRoute> segments;
    @SerializedName("IsAlternative")
    public boolean isAlternative;

    /**
     * Joins airline code and number with a space, e.g. "AB" and "123" give "AB 123". A null part
     * prints as "null".
     */
    public String flightNo() {
        return airlineCode + " " + flightNumber;
    }
}
