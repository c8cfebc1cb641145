/*
 * Request body pairing a basket key with the meals picked for each flight and traveller.
 */
package com.jalmevel.corendonairlines.model.ancillary.meal;

import java.io.Serializable;
import java.util.List;

public class MealAddRequest implements Serializable {
    public String BasketKey;
    public List<SelectedMeal> MealSelection;
}
