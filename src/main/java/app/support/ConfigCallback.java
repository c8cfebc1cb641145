/*
 * Carries a remote-config outcome, either an error message or a result map.
 */
package app.support;

import java.util.Map;

public interface ConfigCallback {
    void onResult(String error, Map result);
}
