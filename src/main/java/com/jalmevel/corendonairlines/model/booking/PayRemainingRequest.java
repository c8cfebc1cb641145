/*
 * Asks to pay what remains on a PNR: a payment plus Collecting entries. Each entry gives a PNR, a
 * currency, an amount, and main and source amounts with their parities.
 */
package com.jalmevel.corendonairlines.model.booking;

import com.jalmevel.corendonairlines.model.payment.PaymentRequest;

import java.util.List;

public class PayRemainingRequest {
    public String Pnr;
    public PaymentRequest Payment;
    public List<Collecting> Collectings;

    public static class Collecting {
        public String Pnr;
        public String CurrencyCode;
        public float Amount;
        public float MainAmount;
        public float SourceAmount;
        public float MainAmountParity;
        public float SourceAmountParity;
    }
}
