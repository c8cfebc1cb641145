package com.jalmevel.corendonairlines.model.booking;

import com.jalmevel.corendonairlines.model.Country;

import java.io.Serializable;

import x9.b_2;

/**
 * Invoice recipient for a basket; contactType selects the kind of contact.
 */
public class InvoiceContact implements Serializable {
    @b_2("BasketKey") public String basketKey;
    @b_2("CorporateName") public String corporateName;
    @b_2("ContactName") public String contactName;
    @b_2("TaxOffice") public String taxOffice;
    @b_2("TaxNumber") public String taxNumber;
    @b_2("Address") public String address;
    @b_2("Email") public String email;
    @b_2("CityName") public String cityName;
    @b_2("ContactType") public int contactType;
    @b_2("PostCode") public String postCode;
    @b_2("CustomerCountry") public Country customerCountry;

    /**
     * Result of creating an invoice; check isOk before using message as a success.
     */
    public static class InvoiceCreateResponse {
        @b_2("Message") public String message;
        @b_2("IsOk") public boolean isOk;
    }
}
