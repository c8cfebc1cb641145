/*
 * Predicate that matches airports, by code and ignoring case, against either the departure or the
 * arrival airport of the activity's flight being changed; targetId chooses which.
 */
package app.handlers;

import com.jalmevel.corendonairlines.model.Airport;
import com.jalmevel.corendonairlines.ui.activities.booking.FlightChangeNewSearchActivity;

import java.util.function.Predicate;

// Check if an airport is the departure or arrival airport of the flight to change
public final class AirportMatcher implements Predicate {
    /**
     * Chooses the comparison: 0 matches the departure airport, and any other value matches the
     * arrival airport.
     */
    public final int targetId;
    public final FlightChangeNewSearchActivity activity;

    public AirportMatcher(FlightChangeNewSearchActivity activity, int targetId) {
        this.targetId = targetId;
        this.activity = activity;
    }

    @Override
    public final boolean test(Object b) {
        switch (this.targetId) {
            case 0:
                // Reads flightToChange on each call, so a flight assigned to the activity after
                // construction is the one compared.
                return ((Airport) b).code.equalsIgnoreCase(this.activity.flightToChange.departure.code);
            default:
                return ((Airport) b).code.equalsIgnoreCase(this.activity.flightToChange.arrival.code);
        }
    }
}
