/*
 * Extracts an int from each item: every kind reads a baggage entry's weight except kind 4, which
 * reads a meal group's order number.
 */
package com.jalmevel.corendonairlines.ui.activities.searchflight;

import com.jalmevel.corendonairlines.model.ancillary.baggage.BaggageList;
import com.jalmevel.corendonairlines.model.ancillary.meal.MealListResponse;

import java.util.function.ToIntFunction;

public final class BaggageWeightFunction implements ToIntFunction {

    /**
     * Selects which function body this instance runs
     */
    public final int kind;

    /**
     * The kind must match the item type; a meal group given to any kind but 4, or a baggage entry
     * given to kind 4, throws ClassCastException.
     */
    public BaggageWeightFunction(final int kind) {
        this.kind = kind;
    }

    @Override
    public final int applyAsInt(final Object o) {
        return switch (this.kind) {
            case 0 -> ((BaggageList)o).Baggage.Weight;
            case 1 -> ((BaggageList)o).Baggage.Weight;
            case 2 -> ((BaggageList)o).Baggage.Weight;
            case 3 -> ((BaggageList)o).Baggage.Weight;
            case 4 -> ((MealListResponse.MealGroup)o).OrderNumber;
            case 5 -> ((BaggageList)o).Baggage.Weight;
            case 6 -> ((BaggageList)o).Baggage.Weight;
            default -> ((BaggageList)o).Baggage.Weight;
        };
    }
}
