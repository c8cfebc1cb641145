package com.jalmevel.corendonairlines.model;

import java.io.Serializable;

import x9.b_2;

public class Airport implements Serializable {
    @b_2("Code")
    public String code;
    @b_2("CountryCode")
    public String countryCode;
    @b_2("IsBaseAirport")
    public boolean isBaseAirport;
    @b_2("Name")
    public String name;
    @b_2("ShowText")
    public String showText;
    @b_2("Type")
    public int type;
    @b_2("CityId")
    public int cityId;
    @b_2("CityName")
    public String cityName;
    @b_2("CountryName")
    public String countryName;
    public int CountryId;

    public String getName() {
        return name;
    }

    public String getCountryName() {
        return countryName;
    }
}
