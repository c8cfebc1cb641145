/*
 * A voucher with its code, amounts, currency, validity dates and usage history, plus helpers for
 * display and expiry.
 */
package com.jalmevel.corendonairlines.model.voucher;

import java.io.Serializable;
import java.util.ArrayList;

import org.joda.time.DateTime;

public class Voucher implements Serializable {

    public ArrayList<VoucherDetail> voucherDetail;
    public int ID;
    public String CurrencyCode;
    public String CurrencySymbol;
    public String VoucherCode;
    public float CurrentAmount;
    public float Amount;
    public boolean Enabled;
    public DateTime ExpireDate;
    public DateTime ActivationDate;
    public String AccountVoucherCategory;
    public String Remark;

    /**
     * Prefixes CurrencySymbol to CurrentAmount rounded to two decimals, e.g. "€" and 12.5 give
     * "€12.50"; the decimal mark follows the default locale.
     */
    public String priceWithCurrency() {
        return CurrencySymbol + String.format("%.2f", CurrentAmount);
    }

    /**
     * True only once the current time is past ExpireDate.
     */
    public boolean isExpired() {
        return new DateTime().isAfter(ExpireDate);
    }
}
