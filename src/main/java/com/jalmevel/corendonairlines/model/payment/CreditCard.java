/*
 * Card details read from or written to JSON; @SerializedName maps each camelCase field to a
 * PascalCase key, so renaming a field keeps the payload unchanged.
 */
package com.jalmevel.corendonairlines.model.payment;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class CreditCard implements Serializable {

    @SerializedName("CardNumber")
    public String cardNumber;
    /**
     * Expiry year and month are plain ints with no range check in this class.
     */
    @SerializedName("ExpireYear")
    public int expireYear;
    @SerializedName("ExpireMonth")
    public int expireMonth;
    @SerializedName("Cvc")
    public String cvc;
    @SerializedName("FullName")
    public String fullName;
    @SerializedName("CardType")
    public int cardType;
}
