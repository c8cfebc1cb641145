/*
 * A booked traveller as offered for a name change, with flags for whether and how the name may
 * change, and the titles to choose from.
 */
package com.jalmevel.corendonairlines.model.namechange;

import com.jalmevel.corendonairlines.enums.NameChangeFlag;

import java.io.Serializable;
import java.util.List;

public class NameChangePassenger implements Serializable {
    public String BirthDate;
    public String InfantInformation;
    public boolean CanChangeName;
    public boolean FullNameChangeFlag;
    public NameChangeFlag NameChangeFlagType;
    public int TravellerIndex;
    public String Title;
    public String LastName;
    public String FirstName;
    public List<NameChangeTitle> Titles;

    /**
     * Joins first and last name with one space; a null part prints as "null".
     */
    public String fullName() {
        return FirstName + " " + LastName;
    }

}
