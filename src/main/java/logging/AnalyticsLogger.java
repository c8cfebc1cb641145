/*
 * Static logging helpers over android.util.Log. Debug calls use level d and error calls level e,
 * all under TAG. It also keeps a per-thread tag that Tracker reads once.
 */
package logging;

import android.util.Log;

/**
 * The app's debug log: each call writes one line to the Android log under the "App" tag.
 */
public final class AnalyticsLogger {
    public static final String TAG = "App";
    public static final AnalyticsLogger instance = new AnalyticsLogger();

    private AnalyticsLogger() {
    }

    /** The tag of the next Tracker line on this thread. */
    private static final ThreadLocal<String> NEXT_TAG = new ThreadLocal<>();

    /** Sets the tag the next Tracker line is written under. */
    public static void tag(String tag) {
        NEXT_TAG.set(tag);
    }

    /** The tag set with tag (cleared once read), else TAG. */
    static String takeTag() {
        String tag = NEXT_TAG.get();
        // Removing the tag after reading means it applies to one Tracker line only. Being
        // ThreadLocal, a tag set on one thread never affects another.
        NEXT_TAG.remove();
        return tag != null ? tag : TAG;
    }

    /** Logs the given values (none: just that the point was reached). */
    public static void log(Object... args) {
        // Uses TAG directly, not the per-thread tag. With no arguments it writes "[]".
        Log.d(TAG, java.util.Arrays.toString(args));
    }

    /** Logs that the point was reached, as log() does. */
    public static void track() {
        log();
    }

    public static void logPosition(Object data) {
        logData(data);
    }

    public static void debug(Object data) {
        logData(data);
    }

    /** Logs a received payload (for example a push message's data map). */
    public static void logData(Object data) {
        // String.valueOf means a null payload is written as "null" instead of throwing.
        Log.d(TAG, String.valueOf(data));
    }

    /** Logs an error message. */
    public static void logError(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    /** Logs a caught error. */
    public static void logError(Throwable error) {
        Log.e(TAG, String.valueOf(error));
    }

    public static void error() {
        // Writes the fixed line "error" at error level.
        logError();
    }

    /** Logs the given values as an error. */
    public static void error(Object... args) {
        Log.e(TAG, java.util.Arrays.toString(args));
    }

    /** Logs that an error happened, without details. */
    public static void logError() {
        Log.e(TAG, "error");
    }
}
