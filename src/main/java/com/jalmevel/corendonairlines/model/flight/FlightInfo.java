package com.jalmevel.corendonairlines.model.flight;

import java.io.Serializable;
import java.util.ArrayList;

import json.JsonName;

/**
 * One bookable fare option for a route, with its per-traveller prices and rules.
 */
public class FlightInfo implements Serializable {
    @JsonName("SubTotal")
    public double subTotal;

    /**
     * The JSON key is CabinClass even though the field is named classType.
     */
    @JsonName("CabinClass")
    public int classType;
    @JsonName("FlightKey")
    public String flightKey;
    @JsonName("PriceBandCode")
    public String priceBandCode;
    @JsonName("AirFareCode")
    public String airFareCode;
    @JsonName("AirFareName")
    public String airFareName;
    /**
     * Both lists stay null when the key is absent from the JSON.
     */
    @JsonName("Fare")
    public ArrayList<Fare> fare;
    @JsonName("HandLuggage")
    public int handLuggage;
    @JsonName("Baggage")
    public int baggage;
    @JsonName("RestPax")
    public int restPax;
    @JsonName("FreePax")
    public int freePax;
    @JsonName("AirFareRules")
    public ArrayList<AirFareRule> airFareRules;

}
