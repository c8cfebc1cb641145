/*
 * Request and response shapes for pricing chosen flights. The request sends flight keys, trip
 * type, passenger counts and currency. The response nests its results by searched route and then
 * by found route, and gives the totals.
 */
package com.jalmevel.corendonairlines.model.flight;

import com.jalmevel.corendonairlines.model.Currency;

import java.io.Serializable;
import java.util.ArrayList;

public class FlightPrice implements Serializable {
    public ArrayList<String> FlightKeys;
    public int TripType;
    public PassengerCount PassengerCounts;
    public String CurrencyCode;

    /**
     * One named discount with its amount, listed in the response's DiscountDetails.
     */
    public static class DiscountDetail {
        public String DiscountDetail;
        public float DiscountAmount;
    }

    /**
     * Fields carry no SerializedName, so Gson matches these exact capitalised names.
     */
    public static class FlightPriceResponse implements Serializable {
        public ArrayList<FlightKeyValue> Flights;
        public float TotalBaseAmount;
        public float TotalTaxAmount;
        public float TotalServiceCharge;
        public float TotalFuelSurcharge;
        public float TotalAmount;
        public float TotalDiscountAmount;
        public ArrayList<DiscountDetail> DiscountDetails;
        public PassengerCount PassengerCounts;
        public Currency CurrencyInfo;
    }
}
