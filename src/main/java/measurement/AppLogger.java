/*
 * Writes measurement messages to the Android log under one fixed tag. Each Channel keeps its
 * priority, and warning is the only channel built here, at warn level.
 */
package measurement;

import android.util.Log;

/**
 * The measurement log, with one channel per level.
 */
public final class AppLogger {
    /** One level of the log. */
    public static final class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message, Object arg) {
            Log.println(priority, "Measurement", message + ": " + arg);
        }
    }

    public final Channel warning = new Channel(Log.WARN);
    /**
     * Starts true, so AppMeasurementApp.checkInitialized accepts a fresh logger.
     */
    public boolean initialized = true;
}
