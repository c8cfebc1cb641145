/*
 * Names a basket and the flight/traveller pairs whose meals are to be cancelled.
 */
package com.jalmevel.corendonairlines.model.ancillary.meal;

import java.io.Serializable;
import java.util.List;

public class MealCancelRequest implements Serializable {
    public String BasketKey;
    public List<SelectedMealForCancel> CancelMealSelection;
}
