/*
 * Flight leg with airline, flight number, departure and arrival airports and cities, and Joda
 * DateTime times. The fields have no SerializedName, so Gson matches them to JSON keys spelled
 * exactly like these capitalised names.
 */
package com.jalmevel.corendonairlines.model.flight;

import java.io.Serializable;

import org.joda.time.DateTime;

public class Flight implements Serializable {
    public String AirlineCode;
    public String AirlineName;
    public String FlightNumber;
    public String DepartureAirportCode;
    public String DepartureAirportName;
    public String DepartureCityName;
    public DateTime DepartureDate;
    public String ArrivalAirportCode;
    public String ArrivalAirportName;
    public String ArrivalCityName;
    public DateTime ArriveDate;
}
