/*
 * Holds the currency, language, reference number and surname used to create a basket.
 */
package com.jalmevel.corendonairlines.model.ancillary;

import java.io.Serializable;

public class AncillaryCreateBasketWithPnrRequest implements Serializable {

    public String CurrencyCode;
    public String LanguageCode;
    public String ReferenceNumber;
    public String Surname;
}
