/*
 * Asks for the balance of a PNR in a given currency; BalanceType defaults to 2.
 */
package com.jalmevel.corendonairlines.model.booking;

public class BookingBalanceRequest {
    public int BalanceType = 2;
    public String Pnr;
    public String CurrencyCode;
}
