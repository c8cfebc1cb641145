/*
 * Priority-gated wrapper around android.util.Log, with ready-made verbose and error channels.
 */
package analytics;

import android.util.Log;

/**
 * The measurement log: one channel per Android log priority, each writing a message and its value
 * under the "FA" tag.
 */
public final class EventLog {

    public static final class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public final void log(String message, Object value) {
            // Warnings and errors always print; lower priorities print only when the FA tag is
            // enabled for them, and log("count", 5) writes "count: 5".
            if (priority >= Log.WARN || Log.isLoggable("FA", priority)) {
                Log.println(priority, "FA", message + ": " + value);
            }
        }
    }

    public final Channel verbose = new Channel(Log.VERBOSE);
    public final Channel error = new Channel(Log.ERROR);
}
