package com.jalmevel.corendonairlines.model.booking;

import java.io.Serializable;

import x9.b_2;

public class ContactInformation implements Serializable {
    @b_2("Title") public String title;
    @b_2("FirstName") public String firstName;
    @b_2("LastName") public String lastName;
    /**
     * Not annotated with a key name.
     */
    public boolean completed;

    @b_2("CountryCode") public String countryCode;

    @b_2("Phone") public String phone;
    @b_2("BirthDate") public String birthDate;
    @b_2("Email") public String email;
    @b_2("PhoneInformation") public PhoneInformation phoneInformation;

    public String fullName() {
        // Only firstName is checked; a null lastName still prints as "null".
        if (firstName == null) { return "Please add a contact"; }
        return firstName + " " + lastName;
    }
}
