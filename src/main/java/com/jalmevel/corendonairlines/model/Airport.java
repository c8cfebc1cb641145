/*
 * Holds one airport read from JSON by Gson, with each annotated field bound to a capitalized key
 * such as "Code" or "CityName"; Serializable, so instances can go through Java serialization.
 */
package com.jalmevel.corendonairlines.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Airport implements Serializable {
    @SerializedName("Code")
    public String code;
    @SerializedName("CountryCode")
    public String countryCode;
    @SerializedName("IsBaseAirport")
    public boolean isBaseAirport;
    @SerializedName("Name")
    public String name;
    @SerializedName("ShowText")
    public String showText;
    @SerializedName("Type")
    public int type;
    @SerializedName("CityId")
    public int cityId;
    @SerializedName("CityName")
    public String cityName;
    @SerializedName("CountryName")
    public String countryName;
    public int CountryId;

    public String getName() {
        return name;
    }

    public String getCountryName() {
        return countryName;
    }
}
