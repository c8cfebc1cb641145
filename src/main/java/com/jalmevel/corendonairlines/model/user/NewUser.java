/*
 * Registration data; IdentityNumber starts as an empty string rather than null, and
 * SaleChannelCode starts as "MI".
 */
package com.jalmevel.corendonairlines.model.user;

public class NewUser {

    public String Email;
    public String Password;
    public String ConfirmPassword;
    public String Name;
    public String Surname;
    public String Title;
    public String BirthDate;
    public String IdentityNumber = "";
    public String SaleChannelCode = "MI";
    public String PhoneNumber;
}
