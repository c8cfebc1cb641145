/*
 * Writes start and stop lines under a one-shot tag taken from AnalyticsLogger.
 */
package logging;

import android.util.Log;

import java.util.Arrays;

/**
 * Log lines that mark how a request ended: start writes the given values at debug level, stop
 * writes an error line with no details. Each goes under the tag last set with AnalyticsLogger.tag
 * (used once), else under AnalyticsLogger.TAG.
 */
public final class Tracker {
    private Tracker() {
    }

    public static void start(Object... args) {
        // Taking the tag uses it up, so a later line falls back to TAG unless a new tag is set.
        Log.d(AnalyticsLogger.takeTag(), Arrays.toString(args));
    }

    public static void stop() {
        Log.e(AnalyticsLogger.takeTag(), "failed");
    }
}
