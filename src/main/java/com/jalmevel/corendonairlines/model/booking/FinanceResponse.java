package com.jalmevel.corendonairlines.model.booking;

import com.jalmevel.corendonairlines.model.payment.PaymentMethod;

import java.io.Serializable;
import java.util.ArrayList;

import x9.b_2;

/**
 * Payment methods split into customer and deposit lists; either may be null.
 */
public class FinanceResponse implements Serializable {
    @b_2("CustomerPaymentMethodList") public ArrayList<PaymentMethod> customerPaymentMethodList;
    @b_2("DepositPaymentMethodList") public ArrayList<PaymentMethod> depositPaymentMethodList;
}
