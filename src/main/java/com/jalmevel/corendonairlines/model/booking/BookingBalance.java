/*
 * Holds a booking's balance for a PNR: the balance amount and its currency, plus sales amounts in
 * both the main and the sale currency.
 */
package com.jalmevel.corendonairlines.model.booking;

import java.io.Serializable;

public class BookingBalance implements Serializable {
    public int BookingId;
    public String Pnr;
    public String BalanceCurrencyCode;
    public float BalanceAmount;
    public float SalesAmountMain;
    public float SalesAmount;
    public String MainCurrencyCode;
    public String SaleCurrencyCode;
}
