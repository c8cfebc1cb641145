/*
 * Holds one set of chosen ancillaries as lists of seats, baggage, meals and special services, with
 * a total price. AncillaryBasketDetail uses this type for both its basket items and its reserved
 * items.
 */
package com.jalmevel.corendonairlines.model.ancillary;

import com.jalmevel.corendonairlines.model.ancillary.baggage.BaggageList;
import com.jalmevel.corendonairlines.model.ancillary.meal.MealList;
import com.jalmevel.corendonairlines.model.ancillary.seat.SeatList;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SpecialServiceList;

import java.io.Serializable;
import java.util.ArrayList;

public class ReservedOrBasketAncillary implements Serializable {
    public  ArrayList<SeatList> SeatList;
    public  ArrayList<BaggageList> BaggageList;
    public  ArrayList<MealList> MealList;
    public  ArrayList<SpecialServiceList> SpecialServiceList;
    /**
     * Boxed Float, so it stays null when the price is absent rather than becoming 0.
     */
    public Float TotalPrice;
}
