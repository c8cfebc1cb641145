package com.jalmevel.corendonairlines.model.payment;

import com.jalmevel.corendonairlines.model.booking.ContactInformation;

import java.io.Serializable;

import x9.b_2;

/**
 * Payment submission payload; the annotated names are the exact keys, so they must not be renamed.
 */
public class PaymentRequest implements Serializable {

    @b_2("orderNo")
    public String orderNo;
    /**
     * Amount is held as text, so its formatting is up to whoever sets it.
     */
    @b_2("amount")
    public String amount;
    @b_2("installmentId")
    public int installmentId;
    @b_2(value = "currencyCode")
    public String currencyCode;
    @b_2(value = "paymentMethodCode")
    public String paymentMethodCode;
    @b_2(value = "languageCode")
    public String languageCode;
    @b_2(value = "ipAddress")
    public String ipAddress;
    @b_2(value = "url")
    public String url;
    @b_2(value = "urlParams")
    public UrlParams urlParams;
    @b_2(value = "contactInformation")
    public ContactInformation contactInformation;
    @b_2(value = "creditCard")
    public CreditCard creditCard;

    /**
     * Extra URL parameters whose wire keys are single letters; the Java names are only local
     * labels.
     */
    public static class UrlParams {
        @b_2("w")
        public String pnr;
        @b_2("e")
        public String basketKey;
    }
}
