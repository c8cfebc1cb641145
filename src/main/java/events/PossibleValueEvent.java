/*
 * Carries the single picked possible value in a public field set by the poster.
 */
package events;

import com.jalmevel.corendonairlines.model.checkin.CheckInWithPnrResponse;

/**
 * Posted when a value (a country, a document type, ...) was picked for the current check-in form
 * row.
 */
public class PossibleValueEvent {
    public CheckInWithPnrResponse.PossibleValue value;
}
