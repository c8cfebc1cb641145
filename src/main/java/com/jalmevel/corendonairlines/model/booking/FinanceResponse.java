/*
 * Holds two PaymentMethod lists, one for customer payments and one for deposits; either list is
 * null if its JSON key is absent.
 */
package com.jalmevel.corendonairlines.model.booking;

import com.jalmevel.corendonairlines.model.payment.PaymentMethod;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class FinanceResponse implements Serializable {
    @SerializedName("CustomerPaymentMethodList") public ArrayList<PaymentMethod> customerPaymentMethodList;
    @SerializedName("DepositPaymentMethodList") public ArrayList<PaymentMethod> depositPaymentMethodList;
}
