/*
 * Holds a currency read from JSON, plus a static lookup from currency code to symbol. The static
 * block fills the lookup once when the class loads. After that it is only read through
 * getCurrencySymbolByCode, and no instance's own symbol field is involved.
 */
package com.jalmevel.corendonairlines.model;

import java.io.Serializable;
import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class Currency implements Serializable {
    private static final HashMap<String, String> currencySymbolMap = new HashMap<>();

    @SerializedName("Code")
    public String code;

    @SerializedName("EnableForSales")
    public boolean enableForSales;

    @SerializedName("ISONumericCode")
    public String iSONumericCode;

    @SerializedName("Id")
    public int id;

    @SerializedName("Name")
    public String name;

    @SerializedName("ShowText")
    public String showText;

    @SerializedName("Symbol")
    public String symbol;

    static {
        currencySymbolMap.put("EUR", "€");
        currencySymbolMap.put("USD", "$");
        currencySymbolMap.put("GBP", "£");
        currencySymbolMap.put("TRY", "₺");
    }

    /**
     * Returns null for any code other than the four seeded ones, such as "JPY", and for a null
     * code, since HashMap accepts null keys.
     */
    public static String getCurrencySymbolByCode(String currencyCode) {
        return currencySymbolMap.get(currencyCode);
    }
}
