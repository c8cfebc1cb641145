/*
 * One installment choice read from PascalCase JSON keys: its id, the currency code and the amount
 * as a float.
 */
package com.jalmevel.corendonairlines.model.payment;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class PaymentMethodInstallment implements Serializable {

    @SerializedName("InstallmentId")
    public int installmentId;
    @SerializedName("CurrencyCode")
    public String currencyCode;
    @SerializedName("PosAmount")
    public float posAmount;
}
