/*
 * Handles a completed task on executor for a Continuation and reports the outcome into taskSource;
 * its setResult, setException and setCanceled back the three listener methods. handleTask posts an
 * IndexedRunnable whose index depends on whether kind is 0. cancel is unsupported for every kind.
 */
package app.tasks2;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import runnables.IndexedRunnable;

public final class TaskExecutorHandler implements TaskCallbackHandler, OnSuccessListener, ResponseHandler, PaymentClickListener {
    public final Continuation continuation;
    public final Executor executor;
    public final TaskImpl taskSource;
    public final int kind;

    @Override
    public final void cancel() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void onCanceled() {
        this.taskSource.setCanceled();
    }

    @Override
    public final void onFailure(Exception exception) {
        this.taskSource.setException(exception);
    }

    @Override
    public final void onSuccess(Object obj) {
        this.taskSource.setResult(obj);
    }

    /**
     * kind only selects which IndexedRunnable variant handleTask posts; continuation is stored for
     * that runnable and is not called here.
     */
    public TaskExecutorHandler(Executor executor, Continuation continuation, TaskImpl taskSource, int kind) {
        this.kind = kind;
        this.executor = executor;
        this.continuation = continuation;
        this.taskSource = taskSource;
    }

    @Override
    public final void handleTask(Task task) {
        switch (this.kind) {
            case 0:
                this.executor.execute(new IndexedRunnable(this, 25, task));
                break;
            default:
                this.executor.execute(new IndexedRunnable(this, 26, task));
                break;
        }
    }
}
