/*
 * Owns one TaskImpl and lets a producer settle it, either directly through setResult and
 * setException or through the try variants.
 */
package app.tasks2;

public final class TaskCompletionSource {
    public final TaskImpl task = new TaskImpl();

    public final void setException(Exception exception) {
        this.task.setException(exception);
    }

    public final void setResult(Object obj) {
        this.task.setResult(obj);
    }

    /**
     * Returns false if the task was already complete. Otherwise it marks the task complete with
     * the exception under the task's lock, and flushes listeners only after releasing that lock.
     */
    public final boolean trySetException(Exception exception) {
        TaskImpl task = this.task;
        if (exception == null) {
            throw new NullPointerException("Exception must not be null");
        }
        synchronized (task.lock) {
            if (task.complete) {
                return false;
            }
            task.complete = true;
            task.exception = exception;
        }
        task.listenerQueue.flush(task);
        return true;
    }

    /**
     * A call on an already completed task is silently ignored. Unlike trySetException, this method
     * accepts null.
     */
    public final void trySetResult(Object obj) {
        TaskImpl task = this.task;
        synchronized (task.lock) {
            if (task.complete) {
                return;
            }
            task.complete = true;
            task.result = obj;
        }
        task.listenerQueue.flush(task);
    }
}
