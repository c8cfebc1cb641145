/*
 * Keeps TaskCallbackHandler objects in a lazily made ArrayDeque and drains it in flush, passing
 * the same task to each handler, one at a time, with all queue and flag access guarded by lock.
 */
package app.tasks2;

import com.google.android.gms.tasks.Task;

import java.util.ArrayDeque;

/**
 * Handlers waiting for a task. flush hands each queued handler the task once, in the order they
 * were added; a flush that starts while another is running leaves the work to that one.
 */
public final class TaskListenerQueue {
    public final Object lock = new Object();
    public ArrayDeque queue;
    public boolean flushing;

    public final void add(TaskCallbackHandler handler) {
        synchronized (lock) {
            if (queue == null) {
                queue = new ArrayDeque();
            }
            queue.add(handler);
        }
    }

    public final void flush(Task task) {
        synchronized (lock) {
            // Nothing added yet, or another thread is already draining; this call returns at once
            // and the running flush also takes handlers queued meanwhile.
            if (queue == null || flushing) {
                return;
            }
            flushing = true;
        }
        while (true) {
            TaskCallbackHandler next;
            synchronized (lock) {
                next = (TaskCallbackHandler) queue.poll();
                if (next == null) {
                    // Cleared under the same lock as the empty check, so a handler added after
                    // this point waits for the next flush.
                    flushing = false;
                    return;
                }
            }
            // Called outside the lock so other threads can keep adding handlers while one runs;
            // they are drained in this same loop.
            next.handleTask(task);
        }
    }
}
