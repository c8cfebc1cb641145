/*
 * One meal pick: the meal key for a given flight and traveller sequence.
 */
package com.jalmevel.corendonairlines.model.ancillary.meal;

import java.io.Serializable;

public class SelectedMeal implements Serializable {
    public int FlightSequence;
    public int TravellerSequence;
    public String MealKey;
}
