/*
 * Holds a phone number split into area code, number and country code; countryName has no
 * annotation and keeps its Java name.
 */
package com.jalmevel.corendonairlines.model.booking;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class PhoneInformation implements Serializable {
    @SerializedName("AreaCode") public String areaCode;
    @SerializedName("Number") public String number;
    @SerializedName("CountryCode") public String countryCode;
    public String countryName;
}
