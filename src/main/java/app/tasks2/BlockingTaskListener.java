/*
 * Counts down a one-shot latch on success, failure or cancellation, so a thread waiting on latch
 * wakes once the observed task ends in any way. Because the latch starts at 1, later callbacks
 * change nothing.
 */
package app.tasks2;

import java.util.concurrent.CountDownLatch;

public final class BlockingTaskListener implements OnSuccessListener, ResponseHandler, PaymentClickListener {
    /**
     * Set to 0 or 1 depending on which constructor was used.
     */
    public int kind;
    public final CountDownLatch latch;

    public BlockingTaskListener(int variant) {
        this.kind = 0;
        this.latch = new CountDownLatch(1);
    }

    public BlockingTaskListener() {
        this.kind = 1;
        this.latch = new CountDownLatch(1);
    }

    public BlockingTaskListener(Object owner) {
        this();
    }

    @Override
    public final void onSuccess(Object obj) {
        this.latch.countDown();
    }

    @Override
    public final void onFailure(Exception exception) {
        this.latch.countDown();
    }

    @Override
    public final void onCanceled() {
        this.latch.countDown();
    }
}
