/*
 * Holds one traveller for ancillary sales, with a display name built from first and last name.
 */
package com.jalmevel.corendonairlines.model.ancillary;

import java.io.Serializable;

import org.joda.time.DateTime;

public class AncillaryTraveller implements Serializable {
    public int TravellerType;
    public String FirstName;
    public String LastName;
    public String SecondName;
    public String Title;
    public String FullName;
    public Integer Id;
    public DateTime BirthDate;
    public String InfantInformation;
    public int Sequence;

    /**
     * Ignores SecondName and the stored FullName field; a null part prints as "null".
     */
    public String fullName() {
        return FirstName + " " + LastName;
    }
}
