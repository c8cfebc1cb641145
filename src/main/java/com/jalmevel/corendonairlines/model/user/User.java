/*
 * Account data with login, names, title, birth date and status.
 */
package com.jalmevel.corendonairlines.model.user;

public class User {

    public int Id;
    public String Name;
    public String BirthDate;
    public String Password;
    public String Login;
    public String Surname;
    public String Title;
    public String SaleChannelCode = "MI";
    public String IdentityNumber = "";
    public boolean Status;
    public String PhoneNumber;

    /**
     * Joins Name and Surname with one space, e.g. "Jane" and "Doe" give "Jane Doe"; a null part is
     * shown as "null".
     */
    public String FullName() {
        return Name + " " + Surname;
    }
}
