/*
 * Gson-mapped passenger counts. The SerializedName annotations fix the JSON keys, so the Java
 * field names can change without affecting the wire format. All fields are public and mutable.
 */
package com.jalmevel.corendonairlines.model.flight;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * How many adults, children and infants travel; sent as PassengerCounts with searches, prices and
 * baskets, and changed in place by the passenger picker.
 */
public class PassengerCount implements Serializable {
    @SerializedName("AdultCount")
    public int adultCount;
    @SerializedName("ChildCount")
    public int childCount;
    @SerializedName("InfantCount")
    public int infantCount;

    /**
     * Leaves every count at zero until it is set.
     */
    public PassengerCount() {
    }

    public PassengerCount(int adultCount, int childCount, int infantCount) {
        this.adultCount = adultCount;
        this.childCount = childCount;
        this.infantCount = infantCount;
    }

    /** Every traveller, infants included. */
    public int total() {
        // For example 2 adults, 1 child and 1 infant give 4.
        return adultCount + childCount + infantCount;
    }
}
