/*
 * Single-assignment task outcome guarded by one lock. Exactly one of setResult, setException or
 * setCanceled wins: it sets complete under the lock and then flushes listenerQueue outside it.
 * Registration wraps each Play services listener in a ListenerDispatcher for its kind and executor
 * and queues it. When the task has already finished, the queue is flushed at once, so a late
 * listener still hears the outcome. The Activity overloads cancel their handler when the activity
 * stops.
 */
package app.tasks2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * The app's Task: completes once, with a result, an exception or cancellation; on completion the
 * handlers queued in listenerQueue are run once each. Listeners added through Play services' Task
 * methods are queued there too and told on their executor (without one, on the main thread).
 */
public final class TaskImpl extends Task {
    /**
     * Guards complete, canceled, result and exception; listeners never run while it is held.
     */
    public final Object lock = new Object();
    public final TaskListenerQueue listenerQueue = new TaskListenerQueue();
    /**
     * Set once and never cleared, so the other three state fields are fixed from then on.
     */
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;

    @Override
    public final boolean isSuccessful() {
        synchronized (lock) {
            // A task completed with a null result still counts as successful; only cancellation or
            // an exception makes this false.
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public final Object getResult() {
        synchronized (lock) {
            // The checks run in order: still running, then cancelled, then failed. A cancelled
            // task therefore throws CancellationException even though exception is null.
            if (!complete) {
                throw new TaskStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new TaskExecutionException(exception);
            }
            return result;
        }
    }

    /** As getResult, but a failure of the given type is thrown as it is. */
    @Override
    public final Object getResult(Class type) throws Throwable {
        synchronized (lock) {
            // type.isInstance(null) is false, so a successful or cancelled task falls through to
            // getResult.
            if (complete && !canceled && type.isInstance(exception)) {
                throw (Throwable) type.cast(exception);
            }
        }
        // Checks again under the lock; a task that is still running throws TaskStateException.
        return getResult();
    }

    @Override
    public final boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public final boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    @Override
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public final void setResult(Object obj) {
        synchronized (lock) {
            // A second completion throws here, unlike setCanceled, which returns false.
            if (complete) {
                throw new TaskStateException("Task is already complete");
            }
            complete = true;
            result = obj;
        }
        // Flushed outside the lock, so listeners that read the task or add more listeners do not
        // run while the lock is held.
        listenerQueue.flush(this);
    }

    public final void setException(Exception e) {
        // Checked before locking, so a null never marks the task complete.
        if (e == null) {
            throw new NullPointerException("Exception must not be null");
        }
        synchronized (lock) {
            if (complete) {
                throw new TaskStateException("Task is already complete");
            }
            complete = true;
            exception = e;
        }
        listenerQueue.flush(this);
    }

    /**
     * Cancels a running task; returns false, changing nothing, once it is complete.
     */
    public final boolean setCanceled() {
        synchronized (lock) {
            if (complete) {
                // Also false when the task was already cancelled, so only the first cancel flushes
                // the listeners.
                return false;
            }
            complete = true;
            canceled = true;
        }
        listenerQueue.flush(this);
        return true;
    }

    // Listener kinds, as in ListenerDispatcher: 0 told on cancellation, 1 on any completion,
    // 2 on failure, 3 on success.

    /** ListenerDispatcher that tells listener on executor once this task completes as its kind waits for. */
    private TaskCallbackHandler handlerFor(final Executor executor, final int kind, final Object listener) {
        // Both are checked before wrapping, so a null is caught at registration rather than when
        // the task completes.
        if (executor == null || listener == null) {
            throw new NullPointerException(executor == null ? "Executor must not be null" : "Listener must not be null");
        }
        // ListenerDispatcher takes the app's listener types; a Play services listener is wrapped.
        switch (kind) {
            case 0: {
                com.google.android.gms.tasks.OnCanceledListener l = (com.google.android.gms.tasks.OnCanceledListener) listener;
                // An app listener is passed through as it is; any other is adapted by method
                // reference, so the dispatcher sees one type per kind.
                PaymentClickListener delegate = l instanceof PaymentClickListener ? (PaymentClickListener) l : l::onCanceled;
                return new ListenerDispatcher(executor, delegate);
            }
            case 1: {
                com.google.android.gms.tasks.OnCompleteListener l = (com.google.android.gms.tasks.OnCompleteListener) listener;
                OnCompleteListener delegate = l instanceof OnCompleteListener ? (OnCompleteListener) l : l::onComplete;
                return new ListenerDispatcher(executor, delegate);
            }
            case 2: {
                com.google.android.gms.tasks.OnFailureListener l = (com.google.android.gms.tasks.OnFailureListener) listener;
                ResponseHandler delegate = l instanceof ResponseHandler ? (ResponseHandler) l : l::onFailure;
                return new ListenerDispatcher(executor, delegate);
            }
            default: {
                com.google.android.gms.tasks.OnSuccessListener l = (com.google.android.gms.tasks.OnSuccessListener) listener;
                OnSuccessListener delegate = l instanceof OnSuccessListener ? (OnSuccessListener) l : l::onSuccess;
                return new ListenerDispatcher(executor, delegate);
            }
        }
    }

    /** Queues handler; when this task is complete already, the queue is run at once. */
    private TaskCallbackHandler listen(TaskCallbackHandler handler) {
        // Added before the completion check, so a completion racing with this call still reaches
        // the new handler, either through the setter's flush or through the one below.
        listenerQueue.add(handler);
        synchronized (lock) {
            if (!complete) {
                return handler;
            }
        }
        // Runs outside the lock; under the queue's once-each rule, earlier handlers are not told
        // again.
        listenerQueue.flush(this);
        return handler;
    }

    /** Listens on the main thread until activity stops; a stopped activity is told nothing. */
    private TaskImpl listenWhileStarted(Activity activity, int kind, Object listener) {
        // TaskConstants.PRIMARY_KEY is the executor used wherever none is given.
        final TaskCallbackHandler handler = handlerFor(TaskConstants.PRIMARY_KEY, kind, listener);
        activity.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStopped(Activity stopped) {
                // A cancelled handler tells its listener nothing, so a task that completes after
                // the stop is not reported to this activity.
                handler.cancel();
                // Unregistering keeps this callback from running again on later stops.
                stopped.unregisterActivityLifecycleCallbacks(this);
            }

            @Override
            public void onActivityCreated(Activity a, Bundle state) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
            }
        });
        // Listens after registering the stop callback, so an already complete task tells the
        // listener at once while the activity is started.
        listen(handler);
        return this;
    }

    @Override
    public final TaskImpl addOnSuccessListener(com.google.android.gms.tasks.OnSuccessListener listener) {
        // Delegates with the default executor, so all three overloads share one path.
        return addOnSuccessListener(TaskConstants.PRIMARY_KEY, listener);
    }

    @Override
    public final TaskImpl addOnSuccessListener(Activity activity, com.google.android.gms.tasks.OnSuccessListener listener) {
        // Kind 3 waits for success; kind 2 waits for failure, kind 1 for any completion and kind 0
        // for cancellation.
        return listenWhileStarted(activity, 3, listener);
    }

    @Override
    public final TaskImpl addOnSuccessListener(Executor executor, com.google.android.gms.tasks.OnSuccessListener listener) {
        // Returns the task itself, so registrations can be chained.
        listen(handlerFor(executor, 3, listener));
        return this;
    }

    @Override
    public final TaskImpl addOnFailureListener(com.google.android.gms.tasks.OnFailureListener listener) {
        return addOnFailureListener(TaskConstants.PRIMARY_KEY, listener);
    }

    @Override
    public final TaskImpl addOnFailureListener(Activity activity, com.google.android.gms.tasks.OnFailureListener listener) {
        return listenWhileStarted(activity, 2, listener);
    }

    @Override
    public final TaskImpl addOnFailureListener(Executor executor, com.google.android.gms.tasks.OnFailureListener listener) {
        listen(handlerFor(executor, 2, listener));
        return this;
    }

    @Override
    public final TaskImpl addOnCompleteListener(com.google.android.gms.tasks.OnCompleteListener listener) {
        return addOnCompleteListener(TaskConstants.PRIMARY_KEY, listener);
    }

    @Override
    public final TaskImpl addOnCompleteListener(Activity activity, com.google.android.gms.tasks.OnCompleteListener listener) {
        return listenWhileStarted(activity, 1, listener);
    }

    @Override
    public final TaskImpl addOnCompleteListener(Executor executor, com.google.android.gms.tasks.OnCompleteListener listener) {
        listen(handlerFor(executor, 1, listener));
        return this;
    }

    @Override
    public final TaskImpl addOnCanceledListener(com.google.android.gms.tasks.OnCanceledListener listener) {
        return addOnCanceledListener(TaskConstants.PRIMARY_KEY, listener);
    }

    @Override
    public final TaskImpl addOnCanceledListener(Activity activity, com.google.android.gms.tasks.OnCanceledListener listener) {
        return listenWhileStarted(activity, 0, listener);
    }

    @Override
    public final TaskImpl addOnCanceledListener(Executor executor, com.google.android.gms.tasks.OnCanceledListener listener) {
        listen(handlerFor(executor, 0, listener));
        return this;
    }
}
