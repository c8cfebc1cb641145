/*
 * Shares one task queue among workers and counts them in running, which only RUNNING_UPDATER
 * changes, atomically. A worker keeps calling pollTask until it gets null, and by then that call
 * has already removed the worker from the count.
 */
package dispatch;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Runs queued tasks on a limited number of workers handed out by target; running counts the
 * workers at work.
 */
public final class WorkerDispatcher {

    /** Where a worker runs: it may ask to be handed back and posted again. */
    public interface Target {
        boolean needsDispatch();

        void dispatch(WorkerDispatcher dispatcher, Runnable worker);
    }

    /**
     * The updater requires running to be a volatile int field, which it is.
     */
    public static final AtomicIntegerFieldUpdater<WorkerDispatcher> RUNNING_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(WorkerDispatcher.class, "running");

    public final Target target;
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    public volatile int running;

    public WorkerDispatcher(Target target) {
        this.target = target;
    }

    /**
     * The next task, or null when the queue is empty; a worker that gets null stops, and is no
     * longer counted unless a task came in meanwhile.
     */
    public final Runnable pollTask() {
        while (true) {
            Runnable task = queue.poll();
            if (task != null) {
                return task;
            }
            // If a task was queued between the empty poll and this decrement, the check below sees
            // it; the worker then counts itself again and polls once more, so the task is not left
            // behind.
            RUNNING_UPDATER.decrementAndGet(this);
            if (queue.isEmpty()) {
                return null;
            }
            RUNNING_UPDATER.incrementAndGet(this);
        }
    }
}
