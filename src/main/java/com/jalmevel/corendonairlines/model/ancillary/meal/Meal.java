/*
 * Holds a meal option with its remark, properties and prices, and formats its image URL and its
 * price texts using the symbol found for CurrencyCode.
 */
package com.jalmevel.corendonairlines.model.ancillary.meal;

import com.jalmevel.corendonairlines.model.Currency;

import java.io.Serializable;
import java.util.List;

import utils.DialogUtils;

public class Meal implements Serializable {
    public String MealKey;
    public String Code;
    public String Name;
    public String Remark;
    /**
     * Price is a boxed Float, so it can hold null, unlike the primitive PriceWithoutDiscount.
     */
    public Float Price;
    public List<Property> Properties;
    public boolean selected;
    public String CurrencyCode;
    public float PriceWithoutDiscount;
    public float DiscountPrice;
    public String PictureName;

    public String priceWithCurrency() {
         return DialogUtils.formatPrice(Currency.getCurrencySymbolByCode(CurrencyCode),Price);
    }


    public String priceWithoutDiscountWithCurrency(){
        return DialogUtils.formatPrice(Currency.getCurrencySymbolByCode(CurrencyCode),PriceWithoutDiscount);
    }

    public String imagePath(){
        // PictureName is appended as given, without lowercasing; a null name yields a URL ending
        // in "null".
        return "https://www.carrier.example/images/"+PictureName;
    }

    public static class Property {
        public String name;
    }
}
