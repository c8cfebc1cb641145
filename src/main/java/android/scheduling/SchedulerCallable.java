/*
 * Maps an integer kind to an RxJava scheduler: 0 gives the shared main-thread scheduler, 2
 * newThread, 3 single, 4 computation, and any other value io. For every kind, call delegates to
 * getScheduler, so both methods return the same scheduler.
 */
package android.scheduling;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.Callable;

public final class SchedulerCallable implements Callable<Scheduler> {
    public final int kind;
    public SchedulerCallable(int kind_) {
        kind = kind_;
    }

    @Override
    public Scheduler call() {

        switch (kind) {
            case 0: return getScheduler();
            case 2: return getScheduler();
            case 3: return getScheduler();
            case 4: return getScheduler();
            default: return getScheduler();
        }
    }

    public Scheduler getScheduler(){
        switch (kind) {
            case 0:
                return AndroidSchedulers.MAIN_THREAD_SCHEDULER;
            case 2:
                return Schedulers.newThread();
            case 3:
                return Schedulers.single();
            case 4:
                return Schedulers.computation();
            // Kind 1, negative values and anything above 4 all land here and get io.
            default:
                return Schedulers.io();
        }
    }
}
