/*
 * Single-method callback that receives one QueuedEvent pairing an event with its subscriber.
 */
package bus;

/**
 * Hands a queued event to its subscriber.
 */
public interface EventDispatcher {
    void deliver(QueuedEvent event);
}
