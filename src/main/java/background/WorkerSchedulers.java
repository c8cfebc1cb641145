/*
 * Holds one static reference to Rx's io scheduler, taken once at class load; not instantiable.
 */
package background;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The scheduler that network requests run on: Rx's shared I/O threads.
 */
public final class WorkerSchedulers {
    public static final Scheduler io = Schedulers.io();

    private WorkerSchedulers() {
    }
}
