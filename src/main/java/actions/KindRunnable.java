/*
 * Runnable that reports cancellation to a dispatcher's delegate, cast as a PaymentClickListener,
 * while holding the dispatcher's lock.
 */
package actions;

import app.tasks2.ListenerDispatcher;
import app.tasks2.PaymentClickListener;

/**
 * Kind 21: tells a ListenerDispatcher's cancel listener that its task was cancelled, unless the
 * dispatcher was cancelled itself meanwhile.
 */
public final class KindRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public KindRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        ListenerDispatcher dispatcher = (ListenerDispatcher) owner;
        // The check and the call both run under the dispatcher's lock, so code locking the same
        // object cannot change delegate between them; null means nothing is reported.
        synchronized (dispatcher.lock) {
            if (dispatcher.delegate != null) {
                ((PaymentClickListener) dispatcher.delegate).onCanceled();
            }
        }
    }
}
