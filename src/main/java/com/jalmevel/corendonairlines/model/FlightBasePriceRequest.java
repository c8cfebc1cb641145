/*
 * Groups the inputs for a base price query under capitalized JSON keys: account, currency and
 * language codes, a list of flight keys, passenger counts and a trip type.
 */
package com.jalmevel.corendonairlines.model;

import com.jalmevel.corendonairlines.model.flight.PassengerCount;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class FlightBasePriceRequest {
    @SerializedName("AccountCode")
    public String accountCode;
    @SerializedName("CurrencyCode")
    public String currencyCode;
    @SerializedName("FlightKeys")
    public ArrayList<String> flightKeys;
    @SerializedName("LanguageCode")
    public String languageCode;
    @SerializedName("PassengerCounts")
    public PassengerCount passengerCounts;
    /**
     * A primitive, so when left unset it is sent as 0 and never omitted.
     */
    @SerializedName("TripType")
    public int tripType;
}
