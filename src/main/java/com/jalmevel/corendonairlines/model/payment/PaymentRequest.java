/*
 * Payload for starting a payment, combining order number, amount as a string, installment id,
 * currency, method, language, client IP, a url with its parameters, contact details and card data.
 */
package com.jalmevel.corendonairlines.model.payment;

import com.jalmevel.corendonairlines.model.booking.ContactInformation;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class PaymentRequest implements Serializable {

    @SerializedName("orderNo")
    public String orderNo;
    @SerializedName("amount")
    public String amount;
    @SerializedName("installmentId")
    public int installmentId;
    @SerializedName(value = "currencyCode")
    public String currencyCode;
    @SerializedName(value = "paymentMethodCode")
    public String paymentMethodCode;
    @SerializedName(value = "languageCode")
    public String languageCode;
    @SerializedName(value = "ipAddress")
    public String ipAddress;
    @SerializedName(value = "url")
    public String url;
    @SerializedName(value = "urlParams")
    public UrlParams urlParams;
    @SerializedName(value = "contactInformation")
    public ContactInformation contactInformation;
    @SerializedName(value = "creditCard")
    public CreditCard creditCard;

    /**
     * The JSON keys are single letters: pnr is written under "w" and basketKey under "e", so the
     * Java names never appear in the payload.
     */
    public static class UrlParams {
        @SerializedName("w")
        public String pnr;
        @SerializedName("e")
        public String basketKey;
    }
}
