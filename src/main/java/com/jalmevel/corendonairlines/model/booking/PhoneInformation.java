package com.jalmevel.corendonairlines.model.booking;

import java.io.Serializable;

import x9.b_2;

/**
 * Phone split into parts; countryName is not annotated with a key name.
 */
public class PhoneInformation implements Serializable {
    @b_2("AreaCode") public String areaCode;
    @b_2("Number") public String number;
    @b_2("CountryCode") public String countryCode;
    public String countryName;
}
