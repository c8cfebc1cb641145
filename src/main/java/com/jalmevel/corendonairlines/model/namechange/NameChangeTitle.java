/*
 * One selectable title with its name, translated name, gender, ids and traveller type id.
 */
package com.jalmevel.corendonairlines.model.namechange;

import java.io.Serializable;

public class NameChangeTitle implements Serializable {
    public int Type;
    public String Name;
    public String TranslatedName;
    public int Gender;
    public int Id;
    public String ID1;
    public int TravellerTypeId;
}
