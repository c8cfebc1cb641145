package com.jalmevel.corendonairlines.model;

import java.io.Serializable;
import java.util.HashMap;

import x9.b_2;

/**
 * Currency record plus a fixed code-to-symbol table shared by all instances.
 */
public class Currency implements Serializable {
    /**
     * Filled once in the static block and never changed afterwards in this class.
     */
    private static final HashMap<String, String> currencySymbolMap = new HashMap<>();

    @b_2("Code")
    public String code;

    @b_2("EnableForSales")
    public boolean enableForSales;

    @b_2("ISONumericCode")
    public String iSONumericCode;

    @b_2("Id")
    public int id;

    @b_2("Name")
    public String name;

    @b_2("ShowText")
    public String showText;

    @b_2("Symbol")
    public String symbol;

    static {
        currencySymbolMap.put("EUR", "€");
        currencySymbolMap.put("USD", "$");
        currencySymbolMap.put("GBP", "£");
        currencySymbolMap.put("TRY", "₺");
    }

    /**
     * Exact, case-sensitive match: "EUR" gives "€", but "eur", any unlisted code or null gives
     * null. Callers must handle null.
     */
    public static String getCurrencySymbolByCode(String currencyCode) {
        return currencySymbolMap.get(currencyCode);
    }
}
