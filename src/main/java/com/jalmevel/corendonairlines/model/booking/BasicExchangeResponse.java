/*
 * Holds one conversion result: the amount, both currency codes, and the rate in each direction.
 */
package com.jalmevel.corendonairlines.model.booking;

import java.io.Serializable;

public class BasicExchangeResponse implements Serializable {
    public float Amount;
    public String From;
    public float Rate;
    public float ReverseRate;
    public String To;
}
