/*
 * Formats messages with String.format in Locale.US and writes them under one tag. Warn and error
 * messages are written whether or not the tag is loggable. Lower levels are written only when
 * Log.isLoggable allows them. If formatting fails, the raw format string is written, so a bad
 * pattern never makes a log call throw.
 */
package playcore;

import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Locale;

/**
 * Tagged log of the asset-pack code: each message is a format string with its arguments, written
 * to the Android log under the tag given at construction.
 */
public final class Logger {
    public final String tag;

    /** The second argument is not used. */
    public Logger(String tag, int unused) {
        this.tag = tag;
    }

    /** level is an android.util.Log priority (3 debug, 4 info, 5 warn, 6 error). */
    public final void log(int level, String format, Object... args) {
        // For level 4 with the tag not loggable, both tests fail (4 >= 5 is false), so nothing is
        // written. Level 6 always passes the second test.
        if (Log.isLoggable(tag, level) || level >= Log.WARN) {
            Log.println(level, tag, format(format, args));
        }
    }

    public final void logMessage(String format, Object... args) {
        log(Log.ERROR, format, args);
    }

    public final void error(String format, Object... args) {
        log(Log.ERROR, format, args);
    }

    public final void error(Throwable error, String format, Object... args) {
        // Goes straight to Log.e with the throwable, without the loggable test, so errors with a
        // cause are always written.
        Log.e(tag, format(format, args), error);
    }

    public final void logException(Throwable error, String format, Object... args) {
        error(error, format, args);
    }

    public final void warn(String format, Object... args) {
        log(Log.WARN, format, args);
    }

    public final void info(String format, Object... args) {
        log(Log.INFO, format, args);
    }

    private static String format(String format, Object... args) {
        // With no arguments the text is used as it is, so a stray percent sign needs no escaping.
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            // Locale.US keeps number formatting the same whatever the device locale is.
            return String.format(Locale.US, format, args);
        } catch (IllegalFormatException e) {
            return format;
        }
    }
}
