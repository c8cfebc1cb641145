/*
 * Request for a booking's name change data; TransactionSource defaults to 5.
 */
package com.jalmevel.corendonairlines.model.namechange;

public class NameChangeRequest {
    public String Pnr;
    public int TransactionSource = 5;
    public String LanguageCode;
}
