/*
 * Sign-up data with name, email, password, verification code and phone; SaleChannelCode defaults
 * to "MI" unless overwritten.
 */
package com.jalmevel.corendonairlines.model.user;

import java.io.Serializable;

public class CreateUser implements Serializable {

    public String Name;
    public String Surname;
    public String EmailAddress;
    public String Password;
    public String VerificationCode;
    public String SaleChannelCode = "MI";
    public Phone Phone;
}
