/*
 * Pairs a Phone with the SMS message text to send.
 */
package com.jalmevel.corendonairlines.model.user;

public class OtpRequest {

    public Phone Phone;
    public String SmsMessage;
}
