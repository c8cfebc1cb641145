package com.jalmevel.corendonairlines.model.booking;

import java.io.Serializable;

import x9.b_2;

/**
 * Finance query; the amounts are floats, so fractional cents may round.
 */
public class FinanceRequest implements Serializable {
    @b_2("CurrencyCode") public String currencyCode;
    @b_2("LanguageCode") public String languageCode;
    @b_2("DetailOption") public int detailOption;
    @b_2("RelationKey") public String relationKey;
    @b_2("TotalAmount") public float totalAmount;
    @b_2("TotalDeposit") public float totalDeposit;
    @b_2("CommissionAmount") public float commissionAmount;
    @b_2("IsOk") public boolean isOk;
}
