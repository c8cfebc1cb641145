/*
 * Holds airport filter values under capitalized JSON keys. The boxed Integer and Boolean fields
 * can stay null, and Gson omits null fields by default.
 */
package com.jalmevel.corendonairlines.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class FlightAirportRequest implements Serializable {

    @SerializedName("Code")
    public String code;

    @SerializedName("Id")
    public Integer id;

    @SerializedName("IsActiveForCms")
    public Boolean isActiveForCms;

    @SerializedName("LanguageCode2")
    public String languageCode2;


}
