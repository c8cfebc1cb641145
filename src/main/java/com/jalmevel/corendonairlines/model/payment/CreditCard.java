package com.jalmevel.corendonairlines.model.payment;

import java.io.Serializable;

import x9.b_2;

/**
 * Card details sent with a payment; each field's wire name is given by its annotation, so Java
 * names can change without affecting the payload.
 */
public class CreditCard implements Serializable {

    @b_2("CardNumber")
    public String cardNumber;
    @b_2("ExpireYear")
    public int expireYear;
    @b_2("ExpireMonth")
    public int expireMonth;
    @b_2("Cvc")
    public String cvc;
    @b_2("FullName")
    public String fullName;
    @b_2("CardType")
    public int cardType;
}
