/*
 * Sign-up data without a verification code; SaleChannelCode defaults to "MI".
 */
package com.jalmevel.corendonairlines.model.user;

public class CreateUserEmail {

    public String Name;
    public String Surname;
    public String EmailAddress;
    public String Password;
    public String SaleChannelCode = "MI";
    public Phone Phone;
}
