package events;

import com.jalmevel.corendonairlines.model.booking.ContactInformation;

/**
 * The contact of a services-only basket was entered: the contact, and whether the services screen
 * should create its ancillary basket again.
 */
public final class ContactUpdatedEvent {
    public ContactInformation contactInformation;
    public boolean refreshBasket;
}
