/*
 * Carries both contact records and two flags in public fields; an unset contact stays null and an
 * unset flag stays false.
 */
package events;

import com.jalmevel.corendonairlines.model.booking.ContactInformation;

/**
 * The contact form was saved: the contact, the emergency contact, whether SMS messages were asked
 * for, and whether the basket should be sent on at once.
 */
public final class ContactInfoEvent {
    public ContactInformation contact;
    public ContactInformation emergency;
    public boolean smsAdded;
    public boolean submitBasket;
}
