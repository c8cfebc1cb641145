/*
 * A traveller's id, title, names, birth date as text and type code, as sent when updating basket
 * travellers.
 */
package com.jalmevel.corendonairlines.model.basket;

public class BasketTraveller {
    public int Id;
    public String Title;
    public String FirstName;
    public String LastName;
    public String BirthDate;
    public int TravellerType;
}
