/*
 * One Runnable class serves five task callbacks, chosen by kind; owner is cast to
 * TaskExecutorHandler or ListenerDispatcher according to kind, so pairing a kind with the wrong
 * owner fails with a ClassCastException. task is the finished source task; run reads its cancel
 * flag, result or exception and passes them on. The listener kinds read and call delegate while
 * holding dispatcher.lock, so anything that clears delegate under that same lock cannot interleave
 * with the callback.
 */
package runnables;

import com.google.android.gms.tasks.Task;

import app.tasks2.OnCompleteListener;
import app.tasks2.ListenerDispatcher;
import app.tasks2.OnSuccessListener;
import app.tasks2.ResponseHandler;
import app.tasks2.TaskConstants;
import app.tasks2.TaskExecutionException;
import app.tasks2.TaskExecutorHandler;
import app.tasks2.TaskImpl;

/**
 * Delivers a finished task to one handler on that handler's executor. Kinds 25 and 26 run a
 * TaskExecutorHandler's continuation (25: its value is the result, 26: it returns the task to
 * follow); 27, 28 and 29 call a ListenerDispatcher's complete, failure and success listener,
 * unless the dispatcher was cancelled meanwhile.
 */
public final class IndexedRunnable implements Runnable {
    /**
     * A TaskExecutorHandler for kinds 25 and 26, and a ListenerDispatcher for every other kind.
     */
    public final Object owner;
    public final int kind;
    public final Task task;

    public IndexedRunnable(Object owner, int kind, Task task) {
        this.owner = owner;
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 25: {
                TaskExecutorHandler handler = (TaskExecutorHandler) owner;
                // A cancelled source task cancels the derived task without running the
                // continuation at all.
                if (((TaskImpl) task).canceled) {
                    handler.taskSource.setCanceled();
                    return;
                }
                Object value;
                try {
                    // Whatever then returns, null included, becomes the derived task's result;
                    // anything it throws becomes the derived task's failure instead.
                    value = handler.continuation.then(task);
                } catch (TaskExecutionException e) {
                    // The failure of the source task reaches the new task unwrapped.
                    handler.taskSource.setException(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
                    return;
                } catch (Exception e) {
                    handler.taskSource.setException(e);
                    return;
                }
                handler.taskSource.setResult(value);
                return;
            }
            case 26: {
                TaskExecutorHandler handler = (TaskExecutorHandler) owner;
                TaskImpl next;
                try {
                    // A returned Task that is not a TaskImpl fails this cast inside the try, so it
                    // reaches onFailure like any other thrown exception.
                    next = (TaskImpl) handler.continuation.then(task);
                } catch (TaskExecutionException e) {
                    // Same unwrapping as kind 25: a TaskExecutionException passes on its cause
                    // when that cause is an Exception, and passes on itself otherwise.
                    handler.onFailure(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
                    return;
                } catch (Exception e) {
                    handler.onFailure(e);
                    return;
                }
                // A null next task cannot be listened to, so it is reported to the handler as a
                // failure.
                if (next == null) {
                    handler.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                // The handler is registered for the next task's success, failure and cancel under
                // SECONDARY_KEY, so it hears whichever way next ends.
                next.addOnSuccessListener(TaskConstants.SECONDARY_KEY, handler);
                next.addOnFailureListener(TaskConstants.SECONDARY_KEY, handler);
                next.addOnCanceledListener(TaskConstants.SECONDARY_KEY, handler);
                return;
            }
            case 27: {
                ListenerDispatcher dispatcher = (ListenerDispatcher) owner;
                synchronized (dispatcher.lock) {
                    // A null delegate skips the callback; the check and the call sit under one
                    // lock, so delegate cannot change between them.
                    if (dispatcher.delegate != null) {
                        ((OnCompleteListener) dispatcher.delegate).onComplete(task);
                    }
                }
                return;
            }
            case 28: {
                ListenerDispatcher dispatcher = (ListenerDispatcher) owner;
                synchronized (dispatcher.lock) {
                    if (dispatcher.delegate != null) {
                        ((ResponseHandler) dispatcher.delegate).onFailure(task.getException());
                    }
                }
                return;
            }
            // Every kind other than 25 to 28 lands here and is treated as success, so 29 is never
            // checked explicitly; getResult is read only after the delegate check, inside the
            // lock.
            default: {
                ListenerDispatcher dispatcher = (ListenerDispatcher) owner;
                synchronized (dispatcher.lock) {
                    if (dispatcher.delegate != null) {
                        ((OnSuccessListener) dispatcher.delegate).onSuccess(task.getResult());
                    }
                }
            }
        }
    }
}
