/*
 * Holds a single final value, which may be any object, null included.
 */
package streams;

/**
 * One item travelling from a source to its sink.
 */
public final class StreamEvent {
    public final Object value;

    public StreamEvent(Object value) {
        this.value = value;
    }
}
