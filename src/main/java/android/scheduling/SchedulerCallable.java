package android.scheduling;

import rx.Scheduler;
import java.util.concurrent.Callable;
import schedulers.ComputationScheduler;
import schedulers.DefaultScheduler;
import schedulers.NewThreadScheduler;
import schedulers.SingleThreadScheduler;

/**
 * Maps kind to a shared scheduler: 0 main thread, 2 new thread, 3 single thread, 4 computation,
 * and any other value the default scheduler.
 */
public final class SchedulerCallable implements Callable<Scheduler> {
    public final int kind;
    public SchedulerCallable(int kind_) {
        kind = kind_;
    }

    @Override
    public Scheduler call() {

        // Every branch calls getScheduler, so call always matches it. Kind 1 falls to the default.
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
                return NewThreadScheduler.DEFAULT;
            case 3:
                return SingleThreadScheduler.DEFAULT;
            case 4:
                return ComputationScheduler.DEFAULT;
            default:
                return DefaultScheduler.DEFAULT;
        }
    }
}
