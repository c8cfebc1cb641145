/*
 * Holds the one sink fixed at construction; the binding cannot be redirected.
 */
package streams;

import sinks.EventSink;

/**
 * Ties a source to the sink its events go to.
 */
public final class SourceBinding {
    public final EventSink sink;

    public SourceBinding(EventSink sink) {
        this.sink = sink;
    }
}
