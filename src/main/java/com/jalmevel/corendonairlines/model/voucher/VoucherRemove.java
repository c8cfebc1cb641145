/*
 * Holds the basket key and voucher code to remove.
 */
package com.jalmevel.corendonairlines.model.voucher;

public class VoucherRemove {

    public String BasketKey;
    public String VoucherCode;
}
