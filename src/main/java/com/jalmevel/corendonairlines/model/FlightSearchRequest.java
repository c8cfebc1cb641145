/*
 * Builds a flight search from route legs, passenger counts, a currency code and a trip type.
 */
package com.jalmevel.corendonairlines.model;

import com.jalmevel.corendonairlines.model.flight.FlightLocation;
import com.jalmevel.corendonairlines.model.flight.PassengerCount;

import java.util.ArrayList;

public class FlightSearchRequest {

    /**
     * Starts as an empty list, so legs can be added without a null check; ShowNotAvailable
     * likewise starts true.
     */
    public ArrayList<FlightLocation> Flights = new ArrayList<>();
    public boolean ShowNotAvailable = true;
    public PassengerCount PassengerCounts;
    public String CurrencyCode;
    public int TripType;
}
