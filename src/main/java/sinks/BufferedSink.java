/*
 * accept holds the sink's lock, so concurrent producers append one at a time and the list order
 * follows the order in which they take the lock.
 */
package sinks;

import java.util.ArrayList;
import java.util.List;

import streams.StreamEvent;

/**
 * A sink that keeps the events it accepts, in order.
 */
public final class BufferedSink implements EventSink {
    public final List<StreamEvent> events = new ArrayList<>();

    public final synchronized void accept(StreamEvent event) {
        events.add(event);
    }
}
