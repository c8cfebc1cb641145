package com.jalmevel.corendonairlines.model.basket;

import com.jalmevel.corendonairlines.model.flight.PassengerCount;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import json.JsonField;

/**
 * JsonField names map these camelCase fields to the PascalCase keys on the wire.
 */
public class BasketCreateRequest implements Serializable {
    @JsonField(value = "CurrencyCode")
    public String currencyCode;

    @JsonField(value = "PassengerCounts")
    public PassengerCount passengerCounts;

    @JsonField(value = "Passengers")
    public List<Passenger> passengers = null;

    @JsonField(value = "TripType")
    public int tripType;

    /**
     * Left null until the caller fills it.
     */
    @JsonField(value = "FlightKeys")
    public ArrayList<String> flightKeys = null;



}
