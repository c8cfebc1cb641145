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

    /**
     * The fare class name of the option: with several price lines the last one's, else the
     * first's (as the fare list screen reads it); null when there is none.
     */
    public String fareClassName() {
        if (fare == null || fare.isEmpty()) {
            return null;
        }
        Fare last = fare.get(fare.size() - 1);
        return last.fareCode == null ? null : last.fareCode.fareClassName;
    }

    /** True for the classic fare class, which the fare list always shows first. */
    public boolean hasClassicFareClass() {
        return "CLASSIC".equalsIgnoreCase(fareClassName());
    }

    /** True for the low "go" fare class, which the fare list drops when it undercuts classic. */
    public boolean hasWizzGoFareClass() {
        return "GO".equalsIgnoreCase(fareClassName());
    }
}
