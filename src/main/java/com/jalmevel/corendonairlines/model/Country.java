/*
 * Maps one country from JSON, binding capitalized keys such as "Code2" and "PhoneCode" to fields;
 * it holds data only.
 */
package com.jalmevel.corendonairlines.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Country implements Serializable {
    @SerializedName("Code")
    public String code;
    @SerializedName("Code2")
    public String code2;
    @SerializedName("Id")
    public int id;
    @SerializedName("Name")
    public String name;
    @SerializedName("OrderNo")
    public int orderNo;
    @SerializedName("PhoneCode")
    public String phoneCode;
}
