/*
 * Single-method contract for forwarding a named event with optional parameters.
 */
package analytics;

import android.os.Bundle;

/**
 * Sends an analytics event from an origin (such as "clx" for crash reports).
 */
public interface EventConnector {
    void logEvent(String origin, String name, Bundle params);
}
