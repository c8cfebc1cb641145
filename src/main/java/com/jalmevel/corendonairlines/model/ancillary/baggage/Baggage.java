/*
 * Holds one baggage option's size, weight, piece count and prices, and builds display strings from
 * them. The image URL comes from PictureName, and the price texts pair Price or
 * PriceWithoutDiscount with the symbol looked up for CurrencyCode.
 */
package com.jalmevel.corendonairlines.model.ancillary.baggage;

import com.jalmevel.corendonairlines.model.Currency;

import java.io.Serializable;
import java.util.Locale;

import utils.DialogUtils;

public class Baggage implements Serializable {
    public String BaggageKey;
    public String Code;
    public String Name;
    public String PictureName;
    public int quantity;
    public int Piece;
    public int Weight;
    public int SizeDepth;
    public int SizeHeight;
    public int SizeWidth;
    public float Price;
    public float PriceWithoutDiscount;
    public float DiscountPrice;
    public boolean selected;
    public String CurrencyCode;
    public int HandBaggageWeight;

    public String imagePath(){
        // Lowercasing with Locale.ENGLISH makes the result independent of the device locale, so
        // "BAG.PNG" always gives "bag.png"; a null PictureName throws here.
        return "https://www.carrier.example/images/"+PictureName.toLowerCase(Locale.ENGLISH);
    }

    public String priceWithCurrency(){
        return DialogUtils.formatPrice(Currency.getCurrencySymbolByCode(CurrencyCode),Price);
    }

    public String priceWithoutDiscountWithCurrency(){
        return DialogUtils.formatPrice(Currency.getCurrencySymbolByCode(CurrencyCode),PriceWithoutDiscount);
    }


}
