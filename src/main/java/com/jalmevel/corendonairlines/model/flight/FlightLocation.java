/*
 * Route-and-date key of a flight search result: departure and arrival point codes, each with an
 * int type, and the flight date.
 */
package com.jalmevel.corendonairlines.model.flight;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class FlightLocation implements Serializable {
    /**
     * Kept as a raw String, unlike the DateTime fields of the other flight models, so no date
     * parsing happens here.
     */
    @SerializedName("FlightDate")
    public String flightDate;
    @SerializedName("DeparturePointCode")
    public String departurePointCode;
    @SerializedName("DeparturePointType")
    public int departurePointType;
    @SerializedName("ArrivalPointCode")
    public String arrivalPointCode;
    @SerializedName("ArrivalPointType")
    public int arrivalPointType;
}
