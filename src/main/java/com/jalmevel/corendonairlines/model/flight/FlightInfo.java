package com.jalmevel.corendonairlines.model.flight;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * One bookable fare option for a route, with its per-traveller prices and rules.
 */
public class FlightInfo implements Serializable {
    @SerializedName("SubTotal")
    public double subTotal;

    /**
     * The JSON key is CabinClass even though the field is named classType.
     */
    @SerializedName("CabinClass")
    public int classType;
    @SerializedName("FlightKey")
    public String flightKey;
    @SerializedName("PriceBandCode")
    public String priceBandCode;
    @SerializedName("AirFareCode")
    public String airFareCode;
    @SerializedName("AirFareName")
    public String airFareName;
    /**
     * Both lists stay null when the key is absent from the JSON.
     */
    @SerializedName("Fare")
    public ArrayList<Fare> fare;
    @SerializedName("HandLuggage")
    public int handLuggage;
    @SerializedName("Baggage")
    public int baggage;
    @SerializedName("RestPax")
    public int restPax;
    @SerializedName("FreePax")
    public int freePax;
    @SerializedName("AirFareRules")
    public ArrayList<AirFareRule> airFareRules;

}
