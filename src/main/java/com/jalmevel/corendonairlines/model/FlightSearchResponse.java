/*
 * Holds a flight search result read from JSON: flight key-value entries, a currency code, the
 * passenger counts and a total service charge.
 */
package com.jalmevel.corendonairlines.model;

import com.jalmevel.corendonairlines.model.flight.FlightKeyValue;
import com.jalmevel.corendonairlines.model.flight.PassengerCount;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class FlightSearchResponse implements Serializable {
    @SerializedName("Flights")
    public ArrayList<FlightKeyValue> flights;
    @SerializedName("Currency")
    public String currency;
    @SerializedName("PassengerCounts")
    public PassengerCount passengerCounts;
    /**
     * If the key is absent from the JSON, this keeps its default of 0.
     */
    @SerializedName("TotalServiceCharge")
    public int totalServiceCharge;
}
