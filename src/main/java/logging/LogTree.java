/*
 * Writes its arguments as one debug line under the shared tag, like AnalyticsLogger.log.
 */
package logging;

import android.util.Log;

import java.util.Arrays;

/**
 * Writes debug lines with their arguments to the Android log.
 */
public final class LogTree {
    private LogTree() {
    }

    public static void log(Object... args) {
        Log.d(AnalyticsLogger.TAG, Arrays.toString(args));
    }
}
