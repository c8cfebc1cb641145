/*
 * Meal offer for a basket: for each flight, meals sit in named groups that carry an order number
 * and a total quota.
 */
package com.jalmevel.corendonairlines.model.ancillary.meal;

import java.io.Serializable;
import java.util.List;

public class MealListResponse implements Serializable {
    public String BasketKey;
    public List<MealFlight> Flights;

    public static class MealGroup {
        public String Name;
        public int OrderNumber;
        public int TotalQuota;
        public List<Meal> Meals;
    }

    /**
     * Non-static inner class, so creating one with new needs an enclosing MealListResponse
     * instance.
     */
    public class MealFlight {
        public int FlightSequence;
        public List<MealGroup> Groups;
    }

}
