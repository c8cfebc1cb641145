/*
 * Immutable pair of an untyped event object and the subscriber it belongs to.
 */
package bus;

/**
 * An event waiting to be handed to its subscriber.
 */
public final class QueuedEvent {
    public final Object event;
    public final Object subscriber;

    public QueuedEvent(Object event, Object subscriber) {
        this.event = event;
        this.subscriber = subscriber;
    }
}
