/*
 * Body for creating a basket from chosen flight keys, trip type, currency and passenger details;
 * Gson writes each field under its capitalised name.
 */
package com.jalmevel.corendonairlines.model.basket;

import com.jalmevel.corendonairlines.model.flight.PassengerCount;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BasketCreateRequest implements Serializable {
    @SerializedName(value = "CurrencyCode")
    public String currencyCode;

    @SerializedName(value = "PassengerCounts")
    public PassengerCount passengerCounts;

    @SerializedName(value = "Passengers")
    public List<Passenger> passengers = null;

    @SerializedName(value = "TripType")
    public int tripType;

    @SerializedName(value = "FlightKeys")
    public ArrayList<String> flightKeys = null;



}
