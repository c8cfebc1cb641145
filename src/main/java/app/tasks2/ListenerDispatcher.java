/*
 * Adapts one listener to a task's completion: kind decides which outcomes it forwards, and each
 * delivery runs on executor. Kinds 0 to 3 keep a listener in delegate, guarded by lock; cancel
 * clears delegate so that later handleTask calls drop the event. Kind 4 instead chains a
 * SuccessContinuation: the continuation sits in lock and the target TaskImpl in delegate.
 * TaskRunnable kind 0 then feeds the new task's outcome back through onSuccess, onFailure and
 * onCanceled.
 */
package app.tasks2;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import actions.KindRunnable;
import runnables.IndexedRunnable;

public final class ListenerDispatcher implements TaskCallbackHandler, OnSuccessListener, ResponseHandler, PaymentClickListener {
    /**
     * For kinds 0 to 3 this is the listener, which cancel sets to null; for kind 4 it is the
     * TaskImpl that receives the chained outcome.
     */
    public Object delegate;
    public final Executor executor;
    public final int kind;
    /**
     * A fresh monitor object for kinds 0 to 3, but the SuccessContinuation itself for kind 4.
     */
    public final Object lock;

    /**
     * Kind 4 has no cancellation path and throws UnsupportedOperationException.
     */
    @Override
    public final void cancel() {
        switch (this.kind) {
            case 0:
                synchronized (this.lock) {
                    this.delegate = null;
                }
                return;
            case 1:
                synchronized (this.lock) {
                    this.delegate = null;
                }
                return;
            case 2:
                synchronized (this.lock) {
                    this.delegate = null;
                }
                return;
            case 3:
                synchronized (this.lock) {
                    this.delegate = null;
                }
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * These three methods pass an outcome to delegate as a TaskImpl, which holds only for kind 4.
     * They are the listeners that TaskRunnable registers on the continuation's task.
     */
    @Override
    public final void onCanceled() {
        ((TaskImpl) this.delegate).setCanceled();
    }

    @Override
    public final void onFailure(Exception exception) {
        ((TaskImpl) this.delegate).setException(exception);
    }

    @Override
    public final void onSuccess(Object obj) {
        ((TaskImpl) this.delegate).setResult(obj);
    }

    public ListenerDispatcher(Executor executor, PaymentClickListener paymentClickListener) {
        this.kind = 0;
        this.lock = new Object();
        this.executor = executor;
        this.delegate = paymentClickListener;
    }

    public ListenerDispatcher(Executor executor, OnCompleteListener onCompleteListener) {
        this.kind = 1;
        this.lock = new Object();
        this.executor = executor;
        this.delegate = onCompleteListener;
    }

    public ListenerDispatcher(Executor executor, ResponseHandler responseHandler) {
        this.kind = 2;
        this.lock = new Object();
        this.executor = executor;
        this.delegate = responseHandler;
    }

    public ListenerDispatcher(Executor executor, OnSuccessListener onSuccessListener) {
        this.kind = 3;
        this.lock = new Object();
        this.executor = executor;
        this.delegate = onSuccessListener;
    }

    public ListenerDispatcher(Executor executor, SuccessContinuation successContinuation, TaskImpl taskImpl) {
        this.kind = 4;
        this.executor = executor;
        this.lock = successContinuation;
        this.delegate = taskImpl;
    }

    @Override
    public final void handleTask(Task task) {
        switch (this.kind) {
            case 0:
                // Kind 0 reacts only to cancellation; checking delegate under lock skips delivery
                // after cancel.
                if (((TaskImpl) task).canceled) {
                    synchronized (this.lock) {
                        if (this.delegate == null) {
                            return;
                        }
                    }
                    this.executor.execute(new KindRunnable(21, this));
                }
                return;
            case 1:
                // Kind 1 posts every completion, whatever the outcome.
                synchronized (this.lock) {
                    if (this.delegate == null) {
                        return;
                    }
                }

                this.executor.execute(new IndexedRunnable(this, 27, task));
                return;
            case 2:
                // Kind 2 posts only failures. Canceled tasks are also unsuccessful, so they are
                // excluded explicitly.
                if (!task.isSuccessful()) {
                    if (!((TaskImpl) task).canceled) {
                        synchronized (this.lock) {
                            if (this.delegate == null) {
                                return;
                            }
                        }
                        this.executor.execute(new IndexedRunnable(this, 28, task));
                    }
                }
                return;
            case 3:
                // Kind 3 posts only successful results.
                if (task.isSuccessful()) {
                    synchronized (this.lock) {
                        if (this.delegate == null) {
                            return;
                        }
                    }
                    this.executor.execute(new IndexedRunnable(this, 29, task));
                }
                return;
            default:
                // Kind 4 runs the continuation on executor with no delegate check, because it has
                // no listener to clear.
                this.executor.execute(
                        new TaskRunnable(this, 0, task)
                );
                break;

        }
    }
}
