/*
 * One meal booking in a basket: status, meal key, flight and traveller sequences, and the meal
 * detail.
 */
package com.jalmevel.corendonairlines.model.ancillary.meal;

import com.jalmevel.corendonairlines.enums.AncillaryStatus;

import java.io.Serializable;

public class MealList implements Serializable {
    public AncillaryStatus Status;
    public String MealKey;
    public int FlightSequence;
    public int TravellerSequence;
    public Meal Meal;
}
