/*
 * A predicate the meal screen applies to a group's meals. Its kind decides whether it counts the
 * other picks or finds the tapped meal.
 */
package listeners;

import com.jalmevel.corendonairlines.model.ancillary.meal.Meal;

import java.util.function.Predicate;

/**
 * Tests the meals of a group against the tapped meal, by kind: 0 keeps the other meals already
 * chosen (so the quota counts picks besides this one), 1 keeps the tapped meal itself (same key).
 */
public final class MealSelectionFilter implements Predicate {
    public final Meal meal;
    public final int kind;

    public MealSelectionFilter(Meal meal, int kind) {
        this.meal = meal;
        this.kind = kind;
    }

    @Override
    public boolean test(Object o) {
        Meal other = (Meal) o;
        // A meal whose key is null never counts as the same, even when the tapped meal's key is
        // also null.
        boolean same = other.MealKey != null && other.MealKey.equals(meal.MealKey);
        // Example: meals A (chosen), B (chosen) and C, with B tapped. Kind 0 keeps only A, so the
        // quota sees one other pick. Kind 1 keeps only B.
        return kind == 0 ? other.selected && !same : same;
    }
}
