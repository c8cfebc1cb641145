/*
 * Plain data holder for a numeric bin with card brand, scheme, type and logo, plus a nested
 * country that in turn holds a currency.
 */
package com.jalmevel.corendonairlines.model.payment;

import java.io.Serializable;

public class Bin implements Serializable {

    public int bin;
    public String brand;
    public String scheme;
    public String type;
    public String logo;
    public BinCountry country;

    /**
     * BinCountry is a non-static inner class, so each instance needs an enclosing Bin; BinCurrency
     * is static and can be created on its own.
     */
    public class BinCountry {
        public String name;
        public int numeric;
        public String phoneCode;
        public String capital;
        public String TwoLetterISOLanguageName;
        public String ThreeLetterISOLanguageName;
        public BinCurrency currency;
    }

    public static class BinCurrency {
        public String name;
        public String code;
        public String symbol;
    }
}
