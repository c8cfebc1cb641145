/*
 * Sends the listed traveller records for the basket named by BasketKey.
 */
package com.jalmevel.corendonairlines.model.basket;

import java.util.ArrayList;

public class BasketTravellerUpdateRequest {
    public String BasketKey;
    public ArrayList<BasketTraveller> BasketTravellers;
}
