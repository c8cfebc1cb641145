/*
 * Request for a route's monthly fare calendar, with the date as a plain string and the trip type
 * as an int code.
 */
package com.jalmevel.corendonairlines.model.calendar;

public class MonthlyPriceRequest {
    public String originAirportCode;
    public String destinationAirportCode;
    public String flightDate;
    public int tripType;
    public String currencyCode;

}
