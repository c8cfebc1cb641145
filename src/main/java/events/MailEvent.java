/*
 * Carries the traveller key and the flight index in public fields.
 */
package events;

/**
 * Posted when a boarding pass was sent by e-mail: the traveller's check-in key and the index of
 * the flight in the check-in list.
 */
public class MailEvent {
    public String key;
    public int index;
}
