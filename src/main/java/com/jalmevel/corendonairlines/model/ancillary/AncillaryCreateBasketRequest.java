/*
 * Holds a basket key and a language code for creating a basket.
 */
package com.jalmevel.corendonairlines.model.ancillary;

public class AncillaryCreateBasketRequest {
    public String BasketKey;
    public String LanguageCode;
}
