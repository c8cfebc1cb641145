package events;

/**
 * Posted when the passenger has accepted the prohibited items list.
 */
public class ProhibitedItemsAcceptedEvent {
}
