/*
 * Asks to convert Amount from FromCurrencyCode; the target code list defaults to one entry, EUR.
 */
package com.jalmevel.corendonairlines.model.booking;

public class BasicExchangeRequest {
    public float Amount;
    public String FromCurrencyCode;
    public String[] ToCurrencyCode = { "EUR" };
}
