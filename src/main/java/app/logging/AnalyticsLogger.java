package app.logging;

import android.util.Log;

/**
 * Debug trace of the app's lifecycle hooks: logs which method called it.
 */
public final class AnalyticsLogger {
    private AnalyticsLogger() {
    }

    public static void trace() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        if (stack.length > 1) {
            Log.v("AnalyticsLogger", stack[1].getClassName() + "." + stack[1].getMethodName());
        }
    }
}
