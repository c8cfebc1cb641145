/*
 * A coupon's code, name, currency and the discount price it grants.
 */
package com.jalmevel.corendonairlines.model.coupon;

import com.jalmevel.corendonairlines.model.Currency;

import java.io.Serializable;

public class Coupon implements Serializable {
    public String Code;
    public String Name;
    public Currency Currency;
    public float DiscountPrice;

}
