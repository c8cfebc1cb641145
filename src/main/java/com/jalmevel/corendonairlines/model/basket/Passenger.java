/*
 * Holds one passenger's entry for basket creation, and derives a display name from either the
 * entered names or the passenger type and its per-type index.
 */
package com.jalmevel.corendonairlines.model.basket;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Passenger implements Serializable {
    /**
     * Empty-string defaults on title, health check code and nationality make Gson send these keys
     * instead of leaving them out when nothing was entered.
     */
    @SerializedName(value = "Title")
    public String title = "";

    @SerializedName(value = "FirstName")
    public String firstName;

    @SerializedName(value = "LastName")
    public String lastName;

    @SerializedName(value = "Birthdate")
    public String birthdate;

    @SerializedName(value = "HealthCheckCode")
    public String healthCheckCode = "";

    @SerializedName(value = "TravellerType")
    public int travellerType;

    @SerializedName(value = "NationalityCode")
    public String nationalityCode = "";

    /**
     * completed, index, type_index and Id have no SerializedName, so Gson writes them under their
     * field names.
     */
    public boolean completed;

    public int index;
    public int type_index;
    public int Id;

    /**
     * The only constructor takes the type code, so every passenger starts with one.
     */
    public Passenger(int travellerType) {
        this.travellerType = travellerType;
    }

    public String fullName() {
        // Falls back to the type label while no first name is set; travellerType 2 with type_index
        // 1 gives Child 1.
        if (firstName == null) {
            return passengerType() + " " + type_index;
        }
        return firstName + " " + lastName;
    }

    public String passengerType() {
        switch (travellerType) {
            case 1:
                return "Adult";
            case 2:
                return "Child";
            case 3:
                return "Infant";
        }
        // Any code other than 1, 2 or 3 yields an empty string.
        return "";
    }
}
