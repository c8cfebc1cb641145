/*
 * Body for fetching a basket by key, choosing a section and a language code, and whether
 * commission is calculated.
 */
package com.jalmevel.corendonairlines.model.basket;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class BasketDetailRequest implements Serializable {
    @SerializedName(value = "CalculateCommission")
    public boolean calculateCommission;

    /**
     * Gson writes this value under the key LangugeCode exactly as spelled there, so renaming the
     * Java field does not change the JSON.
     */
    @SerializedName(value = "LangugeCode")
    public String langugeCode;

    @SerializedName(value = "Section")
    public int section;

    @SerializedName(value = "BasketKey")
    public String basketKey;
}
