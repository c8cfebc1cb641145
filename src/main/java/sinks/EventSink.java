package sinks;

/**
 * Where a source's events go.
 */
public interface EventSink {
}
