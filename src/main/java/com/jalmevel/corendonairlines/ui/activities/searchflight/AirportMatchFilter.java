/*
 * Filters list items with one of two tests picked by kind. Kind 0 keeps an airport when its name,
 * city name, code or country name, lower-cased in the given locale, fully matches the query as a
 * regular expression. Any other kind keeps a meal entry whose flight and traveller sequences equal
 * the meals activity's current ones and whose meal key equals the query.
 */
package com.jalmevel.corendonairlines.ui.activities.searchflight;

import com.jalmevel.corendonairlines.model.Airport;
import com.jalmevel.corendonairlines.model.ancillary.meal.MealList;
import com.jalmevel.corendonairlines.ui.activities.services.MealsListActivity;

import java.util.Locale;
import java.util.function.Predicate;

public final class AirportMatchFilter implements Predicate {

    /**
     * Selects which predicate body this instance runs
     */
    public final int kind;

    /**
     * The locale or the meals activity, depending on the kind
     */
    public final Object target;

    /**
     * The query field of this lambda
     */
    public final String query;

    public AirportMatchFilter(final int kind, final Object target, final String query) {
        this.kind = kind;
        this.target = target;
        this.query = query;
    }

    @Override
    public final boolean test(final Object o) {
        return switch (this.kind) {
            case 0 -> {
                // String.matches needs the whole field to fit the pattern, so a plain query such
                // as ist passes only a field that is exactly ist after lower-casing.
                yield ((Airport)o).name.toLowerCase((Locale)this.target).matches(this.query) || ((Airport)o).cityName.toLowerCase((Locale)this.target).matches(this.query) || ((Airport)o).code.toLowerCase((Locale)this.target).matches(this.query) || ((Airport)o).countryName.toLowerCase((Locale)this.target).matches(this.query);
            }
            default -> {
                yield ((MealList)o).FlightSequence == ((MealsListActivity)this.target).ancillaryFlight.Sequence && ((MealList)o).TravellerSequence == ((MealsListActivity)this.target).traveller.Sequence && ((MealList)o).MealKey.equals(this.query);
            }
        };
    }
}
