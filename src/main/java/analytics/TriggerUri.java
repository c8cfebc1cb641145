/*
 * Immutable value holding one URI string, fixed at construction.
 */
package analytics;

/**
 * A trigger registration: the URI it is registered under.
 */
public final class TriggerUri {
    public final String uri;

    public TriggerUri(String uri) {
        this.uri = uri;
    }
}
