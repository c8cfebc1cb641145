/*
 * One use of a voucher: the amount and currency spent, when, on which PNR, that PNR's total and
 * currency, and a numeric transaction type.
 */
package com.jalmevel.corendonairlines.model.voucher;

import java.io.Serializable;

import org.joda.time.DateTime;

public class VoucherDetail implements Serializable {

    public String UsedCurrencySymbol;
    public float UsedAmount;
    public String UsedCurrencyCode;
    public DateTime TransactionDate;
    public String PNR;
    public String PNRCurrencySymbol;
    public float PNRTotalAmount;
    public String PNRCurrencyCode;
    public int TransactionType;
}
