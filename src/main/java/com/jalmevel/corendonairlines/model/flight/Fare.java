/*
 * One traveller-type price line from the fare service, read by Gson from capitalised JSON keys,
 * with its fare class in a nested FareCode. The nested class is Serializable too, so Java
 * serialization of a Fare carries its fare code along.
 */
package com.jalmevel.corendonairlines.model.flight;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Fare implements Serializable {

    @SerializedName("TravellerType")
    public int travellerType;
    @SerializedName("Price")
    public float price;
    @SerializedName("DiscountPrice")
    public float discountPrice;
    @SerializedName("BasePrice")
    public float basePrice;
    @SerializedName("TaxPrice")
    public float taxPrice;
    @SerializedName("ServiceCharge")
    public float serviceCharge;

    /**
     * Declared as Object, so Gson fills it with its own generic maps, lists, strings or numbers
     * instead of a typed model.
     */
    @SerializedName("TaxDetails")
    public Object taxDetails;

    @SerializedName("FareCode")
    public FareCode fareCode;

    /**
     * The fare class (brand) of this price line, e.g. the basic or the classic class.
     */
    public static class FareCode implements Serializable {
        @SerializedName("FareClassCode")
        public String fareClassCode;
        @SerializedName("FareClassName")
        public String fareClassName;
    }
}
