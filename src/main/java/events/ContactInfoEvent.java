package events;

import com.jalmevel.corendonairlines.model.basket.Passenger;

/**
 * The contact form was saved: the contact, the emergency contact, whether SMS messages were asked
 * for, and whether the basket should be sent on at once.
 */
public final class ContactInfoEvent {
    public Passenger contact;
    public Passenger emergency;
    public boolean smsAdded;
    public boolean submitBasket;
}
