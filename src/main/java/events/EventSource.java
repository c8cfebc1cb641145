/*
 * Declares the single callback that accepts one analytics event bundle.
 */
package events;

import android.os.Bundle;

/**
 * Receives analytics events as parameter bundles.
 */
public interface EventSource {
    void logEvent(Bundle bundle);
}
