/*
 * Holds the email, name, surname and language code for an email code request.
 */
package com.jalmevel.corendonairlines.model.user;

public class EmailOtpRequest {

    public String EmailAddress;
    public String Name;
    public String Surname;
    public String LanguageCode;
}
