package com.jalmevel.corendonairlines.model;

import com.jalmevel.corendonairlines.model.flight.PassengerCount;

import java.util.ArrayList;

import x9.b_2;

/**
 * Price request for the flights named by flightKeys. An empty or null list leaves no flight to
 * price.
 */
public class FlightBasePriceRequest {
    @b_2("AccountCode")
    public String accountCode;
    @b_2("CurrencyCode")
    public String currencyCode;
    @b_2("FlightKeys")
    public ArrayList<String> flightKeys;
    @b_2("LanguageCode")
    public String languageCode;
    @b_2("PassengerCounts")
    public PassengerCount passengerCounts;
    @b_2("TripType")
    public int tripType;
}
