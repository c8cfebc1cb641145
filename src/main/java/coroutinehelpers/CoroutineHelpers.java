/*
 * Static continuation helpers. One reports errors to the current thread's uncaught-exception
 * handler; the other passes continuations through unchanged. The private constructor keeps the
 * class from being instantiated.
 */
package coroutinehelpers;

import coroutines.context.Continuation;
import coroutines.context.CoroutineContext;

/**
 * Helpers for continuations on the app's coroutine contexts.
 */
public final class CoroutineHelpers {

    private CoroutineHelpers() {
    }

    /**
     * A failure no one awaits goes to the current thread's uncaught-exception handler.
     */
    public static void handleError(CoroutineContext context, Throwable error) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        // When the thread has no handler, the error goes unreported.
        if (handler != null) {
            handler.uncaughtException(thread, error);
        }
    }

    /**
     * The continuation to resume. The app's contexts hold no interceptor that wraps
     * continuations, so it is the continuation itself.
     */
    public static Continuation intercepted(Continuation continuation) {
        return continuation;
    }
}
