/*
 * Holds a Pnr value, a surname and a language code, keyed by their field names.
 */
package com.jalmevel.corendonairlines.model;

public class PnrSurnameRequest {
    public String LanguageCode;
    public String Pnr;
    public String Surname;
}
