/*
 * Mutable holder pairing a NameChangeAvailabilityResponse with a NewPassenger; both fields start
 * null.
 */
package app.state;

import com.jalmevel.corendonairlines.model.namechange.NameChangeAvailabilityResponse;
import com.jalmevel.corendonairlines.model.namechange.NewPassenger;

public final class NameChangeState {

    public NameChangeAvailabilityResponse response;
    public NewPassenger passenger;
}
