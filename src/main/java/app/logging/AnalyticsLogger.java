/*
 * Logs, at verbose level, the class and method that called trace or log; no other data is
 * recorded.
 */
package app.logging;

import android.util.Log;

/**
 * Debug trace of the app's lifecycle hooks: logs which method called it.
 */
public final class AnalyticsLogger {
    private AnalyticsLogger() {
    }

    public static void trace() {
        logCaller();
    }

    /** Same as trace (the payment screen's name for it). */
    public static void log() {
        logCaller();
    }

    /** Logs the method that called trace or log (two frames up from here). */
    private static void logCaller() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        // Frame 0 is logCaller, frame 1 is trace or log, and frame 2 is their caller; a shorter
        // stack logs nothing.
        if (stack.length > 2) {
            Log.v("AnalyticsLogger", stack[2].getClassName() + "." + stack[2].getMethodName());
        }
    }
}
