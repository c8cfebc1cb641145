package com.jalmevel.corendonairlines.model.flight;

import java.io.Serializable;

import json.JsonName;

/**
 * A flightDate is kept as a raw string, unlike the DateTime fields elsewhere.
 */
public class FlightLocation implements Serializable {
    @JsonName("FlightDate")
    public String flightDate;
    @JsonName("DeparturePointCode")
    public String departurePointCode;
    @JsonName("DeparturePointType")
    public int departurePointType;
    @JsonName("ArrivalPointCode")
    public String arrivalPointCode;
    @JsonName("ArrivalPointType")
    public int arrivalPointType;
}
