/*
 * Callback that receives one analytics event's name and parameters for an app id.
 */
package measurement;

import android.os.Bundle;

/**
 * Logs an analytics event for an app id.
 */
public interface EventLogListener {
    void logEvent(String appId, String name, Bundle params);
}
