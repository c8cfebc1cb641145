/*
 * Gson-mapped query for flights on one route and departure date; onlyAlternativeFlights stays
 * false unless it is set.
 */
package com.jalmevel.corendonairlines.model.flight;

import java.io.Serializable;

import org.joda.time.DateTime;

import com.google.gson.annotations.SerializedName;

public class FlightDate implements Serializable {
    @SerializedName("DepartureAirportCode")
    public String departureAirportCode;

    @SerializedName("ArrivalAirportCode")
    public String arrivalAirportCode;

    @SerializedName("DepartureDate")
    public DateTime departureDate;

    @SerializedName("OnlyAlternativeFlights")
    public boolean onlyAlternativeFlights;
}
