/*
 * Resolves the main-thread scheduler once, when the class loads, by calling SchedulerCallable with
 * kind 0. getScheduler and its alias methods hand out that scheduler. A null result or any
 * exception during loading is rethrown through ExceptionHelper.wrapOrThrow, so class
 * initialization fails instead of the field holding null.
 */
package mainthread;

import android.scheduling.SchedulerCallable;

import io.reactivex.Scheduler;
import io.reactivex.internal.util.ExceptionHelper;

public abstract class MainThreadScheduler {

    public static final Scheduler SCHEDULER;
    static {
        final SchedulerCallable shc = new SchedulerCallable(0);
        Scheduler result;
        try {
            // Kind 0 resolves to AndroidSchedulers.MAIN_THREAD_SCHEDULER.
            result = shc.call();
            if (result == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable th2) {
            throw ExceptionHelper.wrapOrThrow(th2);
        }
        SCHEDULER = result;
    }

    public static Scheduler getScheduler() {
        final Scheduler sch = SCHEDULER;
        if (sch == null) {
            throw new NullPointerException("scheduler == null");
        }
        return sch;
    }

    /** The call sites name this getter in these ways too. */
    public static Scheduler get() {
        return getScheduler();
    }

    public static Scheduler mainThread() {
        return getScheduler();
    }

    public static Scheduler instance() {
        return getScheduler();
    }

    public static Scheduler scheduler() {
        return getScheduler();
    }
}
