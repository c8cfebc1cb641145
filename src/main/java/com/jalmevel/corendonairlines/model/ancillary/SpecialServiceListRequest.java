/*
 * Holds a basket key and a language code, without a flight sequence.
 */
package com.jalmevel.corendonairlines.model.ancillary;

public class SpecialServiceListRequest {
    public String BasketKey;
    public String LanguageCode;

}
