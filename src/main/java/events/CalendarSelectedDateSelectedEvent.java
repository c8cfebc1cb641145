/*
 * Carries the picked day as a Joda DateTime, with its leg and purpose, in public mutable fields.
 */
package events;

import org.joda.time.DateTime;

/**
 * A day was picked on the calendar screen for one leg (way 0 outbound, 1 return); changeFlight
 * tells that the pick is for a flight change rather than a new search.
 */
public final class CalendarSelectedDateSelectedEvent {
    public DateTime date;
    public int way;
    public boolean changeFlight;
}
