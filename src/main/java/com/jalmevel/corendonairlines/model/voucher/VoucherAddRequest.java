/*
 * Holds the voucher code and amount to add to a basket key.
 */
package com.jalmevel.corendonairlines.model.voucher;

public class VoucherAddRequest {

    public float VoucherAmount;
    public String VoucherCode;
    public String BasketKey;
}
