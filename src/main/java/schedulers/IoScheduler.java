/*
 * Holds one RxJava io scheduler, created once when the class loads, and exposes that same instance
 * under six constant names, so every field refers to one shared pool.
 */
package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava's io scheduler, on which the app subscribes its API calls; the call sites reach it under
 * several field names.
 */
public final class IoScheduler {
    public static final Scheduler SCHEDULER = Schedulers.io();
    public static final Scheduler INSTANCE = SCHEDULER;
    public static final Scheduler instance = SCHEDULER;
    public static final Scheduler scheduler = SCHEDULER;
    public static final Scheduler io = SCHEDULER;
    public static final Scheduler DEFAULT = SCHEDULER;

    private IoScheduler() {
    }
}
