/*
 * Carries the availability answer together with the entered passenger in two public fields that
 * the poster fills.
 */
package events;

import com.jalmevel.corendonairlines.model.namechange.NameChangeAvailabilityResponse;
import com.jalmevel.corendonairlines.model.namechange.NewPassenger;

/**
 * Posted when a passenger's new name has been checked and priced: the priced answer and the
 * passenger as entered.
 */
public class NameChangedEvent {
    public NameChangeAvailabilityResponse availability;
    public NewPassenger passenger;
}
