package com.jalmevel.corendonairlines.model.payment;

import java.io.Serializable;

import x9.b_2;

/**
 * One installment option, identified by installmentId, which PaymentRequest sends back.
 */
public class PaymentMethodInstallment implements Serializable {

    @b_2("InstallmentId")
    public int installmentId;
    @b_2("CurrencyCode")
    public String currencyCode;
    @b_2("PosAmount")
    public float posAmount;
}
