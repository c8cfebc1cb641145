/*
 * Describes one purchasable special service with its quota, pricing and picture, and turns its
 * price and picture fields into display strings and an image URL.
 */
package com.jalmevel.corendonairlines.model.ancillary.specialservice;

import com.jalmevel.corendonairlines.model.Currency;

import java.io.Serializable;

import utils.DialogUtils;

public class SpecialService implements Serializable {
    public float DiscountPrice;
    public String Code;
    public String CurrencyCode;
    public String Description;
    public int FreeQuota;
    public String GroupKey;
    public boolean IsLimited;
    public String Name;
    public String PictureName;
    /**
     * Boxed, unlike the other price fields, so it can hold null; priceWithCurrency passes it on
     * unchanged.
     */
    public Float Price;
    public float PriceWithoutDiscount;
    public String SpecialServiceKey;
    public int TotalQuota;
    public boolean selected;

    /**
     * Appends PictureName to the fixed image folder as it is, without lowercasing.
     */
    public String imagePath(){
        return "https://www.carrier.example/images/" + PictureName;
    }

    /**
     * Both price methods look up the symbol from CurrencyCode and leave the number formatting to
     * DialogUtils.
     */
    public String priceWithCurrency(){
        return DialogUtils.formatPrice(Currency.getCurrencySymbolByCode(CurrencyCode), Price);
    }

    public String priceWithoutDiscountWithCurrency(){
        return DialogUtils.formatPrice(Currency.getCurrencySymbolByCode(CurrencyCode), PriceWithoutDiscount);
    }

}
