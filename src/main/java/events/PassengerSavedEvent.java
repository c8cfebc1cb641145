/*
 * Carries the saved traveller and the contact flag, which stays false unless set.
 */
package events;

import com.jalmevel.corendonairlines.model.basket.Passenger;

/**
 * A traveller's form was saved; setAsContact tells that this traveller is also the contact person.
 */
public final class PassengerSavedEvent {
    public Passenger passenger;
    public boolean setAsContact;
}
