/*
 * Side-by-side old and new flight data for one traveller's change, covering allotment, route
 * airports, date, flight number, price band, fare and info text. Each item is an Old/New pair,
 * followed by the resulting price effects.
 */
package com.jalmevel.corendonairlines.model.changeflight;

import java.io.Serializable;

import org.joda.time.DateTime;

public class ModifyTravellerDetail implements Serializable {
    public int FlightModifyTravellerID;
    public int OldFlightAllotmentID;
    public int NewFlightAllotmentID;
    public String OldFlightDepartureAirportCode;
    public String OldFlightArriveAirportCode;
    public String NewFlightDepartureAirportCode;
    public String NewFlightArriveAirportCode;
    /**
     * Joda DateTime values, so each date carries its time zone along with the instant.
     */
    public DateTime OldFlightDate;
    public DateTime NewFlightDate;
    public String OldFlightNumber;
    public String NewFlightNumber;
    public int OldFlightPriceBandID;
    public int NewFlightPriceBandID;
    public String OldFlightPriceBand;
    public String NewFlightPriceBand;
    public String OldAirFare;
    public String NewAirFare;
    public int OldAirFareID;
    public int NewAirFareID;
    public String OldFlightInfo;
    public String NewFlightInfo;
    public int BookingFlightTravellerFlightID;
    public int FlightModifyTravellerFlightID;
    /**
     * Price effects of the swap, with the same names and float type as the fields in
     * FlightModifyAddTraveller.
     */
    public float DifferencePrice;
    public float PenaltyAmount;
}
