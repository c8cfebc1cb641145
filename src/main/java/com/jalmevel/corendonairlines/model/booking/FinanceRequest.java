/*
 * Carries finance inputs under capitalised JSON names: currency and language codes, a numeric
 * detail option, a relation key, the total, deposit and commission amounts as floats, and an IsOk
 * flag.
 */
package com.jalmevel.corendonairlines.model.booking;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class FinanceRequest implements Serializable {
    @SerializedName("CurrencyCode") public String currencyCode;
    @SerializedName("LanguageCode") public String languageCode;
    @SerializedName("DetailOption") public int detailOption;
    @SerializedName("RelationKey") public String relationKey;
    @SerializedName("TotalAmount") public float totalAmount;
    @SerializedName("TotalDeposit") public float totalDeposit;
    @SerializedName("CommissionAmount") public float commissionAmount;
    @SerializedName("IsOk") public boolean isOk;
}
