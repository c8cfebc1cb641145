package com.jalmevel.corendonairlines.model;

import java.io.Serializable;

import x9.b_2;

/**
 * Id and IsActiveForCms are boxed types, so null is possible; unboxing them without a check can
 * throw.
 */
public class FlightAirportRequest implements Serializable {

    @b_2("Code")
    public String code;

    @b_2("Id")
    public Integer id;

    @b_2("IsActiveForCms")
    public Boolean isActiveForCms;

    @b_2("LanguageCode2")
    public String languageCode2;


}
