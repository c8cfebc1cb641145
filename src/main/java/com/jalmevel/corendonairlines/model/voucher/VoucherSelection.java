/*
 * A voucher offered for use, with its currency data, expiry date and the amount applied to the
 * basket.
 */
package com.jalmevel.corendonairlines.model.voucher;

import java.io.Serializable;

import org.joda.time.DateTime;

public class VoucherSelection implements Serializable {

    public String VoucherCode;
    public boolean CurrencyEnabled;
    public String CurrencyCode;
    public String CurrencySymbol;
    public float VoucherAmount;// voucher amount
    public DateTime ExpireDate;
    public float BasketVoucherAmount;
}
