/*
 * Collects the outcomes of expectedCount tasks and settles target once every one has reported
 * success, failure or cancellation. Each callback updates its counter while holding lock and then
 * calls checkComplete, so the final decision is made when the combined count reaches the expected
 * total.
 */
package app.tasks2;

import java.util.concurrent.ExecutionException;

public final class AllTasksListener implements OnSuccessListener, ResponseHandler, PaymentClickListener {
    public final Object lock = new Object();
    public int cancelCount;
    public final int expectedCount;
    public Exception exception;
    public boolean hasCancellation;
    public int successCount;
    public final TaskImpl target;
    public int failureCount;

    public AllTasksListener(int expectedCount, TaskImpl target) {
        this.expectedCount = expectedCount;
        this.target = target;
    }

    /**
     * Must be called while holding lock. Any failure takes precedence over cancellation. With 5
     * tasks of which 2 failed, the message reads "2 out of 5 underlying tasks failed", with the
     * last recorded exception as the cause. target gets a null result only when nothing failed or
     * was canceled.
     */
    public final void checkComplete() {
        int i = (this.successCount + this.failureCount) + this.cancelCount;
        int i2 = this.expectedCount;
        if (i == i2) {
            if (this.exception != null) {
                TaskImpl target = this.target;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(this.failureCount);
                stringBuilder.append(" out of ");
                stringBuilder.append(i2);
                stringBuilder.append(" underlying tasks failed");
                target.setException(new ExecutionException(stringBuilder.toString(), this.exception));
            } else if (this.hasCancellation) {
                this.target.setCanceled();
            } else {
                this.target.setResult(null);
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        Object obj2 = this.lock;
        synchronized (obj2) {
            this.successCount++;
            checkComplete();
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        Object obj = this.lock;
        synchronized (obj) {
            this.failureCount++;
            // Only the latest failure is kept; earlier exceptions are overwritten.
            this.exception = exception;
            checkComplete();
        }
    }

    @Override
    public final void onCanceled() {
        Object obj = this.lock;
        synchronized (obj) {
            this.cancelCount++;
            this.hasCancellation = true;
            checkComplete();
        }
    }
}
