/*
 * Holds invoice details tied to a basket key: corporate and contact names, tax office and number,
 * address, email, city, post code, a numeric contact type and a Country.
 */
package com.jalmevel.corendonairlines.model.booking;

import com.jalmevel.corendonairlines.model.Country;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class InvoiceContact implements Serializable {
    @SerializedName("BasketKey") public String basketKey;
    @SerializedName("CorporateName") public String corporateName;
    @SerializedName("ContactName") public String contactName;
    @SerializedName("TaxOffice") public String taxOffice;
    @SerializedName("TaxNumber") public String taxNumber;
    @SerializedName("Address") public String address;
    @SerializedName("Email") public String email;
    @SerializedName("CityName") public String cityName;
    @SerializedName("ContactType") public int contactType;
    @SerializedName("PostCode") public String postCode;
    @SerializedName("CustomerCountry") public Country customerCountry;

    /**
     * Static nested, so it can be built without an InvoiceContact. It carries a message and an
     * IsOk flag and, unlike its outer class, is not Serializable.
     */
    public static class InvoiceCreateResponse {
        @SerializedName("Message") public String message;
        @SerializedName("IsOk") public boolean isOk;
    }
}
