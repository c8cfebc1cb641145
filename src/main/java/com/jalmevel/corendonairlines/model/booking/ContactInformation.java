/*
 * Holds a customer's contact details under capitalised JSON names. fullName returns a prompt text
 * when firstName is null; otherwise it joins first and last name with a space, and a null lastName
 * prints as "null".
 */
package com.jalmevel.corendonairlines.model.booking;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ContactInformation implements Serializable {
    @SerializedName("Title") public String title;
    @SerializedName("FirstName") public String firstName;
    @SerializedName("LastName") public String lastName;
    public boolean completed;

    @SerializedName("CountryCode") public String countryCode;

    @SerializedName("Phone") public String phone;
    @SerializedName("BirthDate") public String birthDate;
    @SerializedName("Email") public String email;
    @SerializedName("PhoneInformation") public PhoneInformation phoneInformation;

    public String fullName() {
        if (firstName == null) { return "Please add a contact"; }
        return firstName + " " + lastName;
    }
}
