/*
 * Holds a penalty amount and a sales amount together with a Currency.
 */
package com.jalmevel.corendonairlines.model.bookingmodify;

import com.jalmevel.corendonairlines.model.Currency;

import java.io.Serializable;

public class Penalty implements Serializable {
    public Currency currency;
    public float penalty;
    public float sales;
}
