package android.scheduling;

import android.os.Handler;
import android.os.Message;

import app.rx.disposable.EmptyQueueDisposable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public final class HandlerWorker extends Scheduler.Worker {

    /**
     * volatile so that dispose on one thread is seen by schedule on another.
     */
    public volatile boolean disposed;
    public final Handler handler;
    public final boolean async;

    public HandlerWorker(Handler h, boolean async) {
        this.handler = h;
        this.async = async;
    }

    /**
     * Posts run after delay. After dispose nothing is posted.
     */
    @Override public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        if (run == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");

        if (disposed) {
            return EmptyQueueDisposable.INSTANCE;
        }

        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

        Message message = Message.obtain(handler, scheduled);
        message.obj = this; // Used as token for batch disposal of this worker's runnables.

        if (async) {
            // Asynchronous messages are not held back by the looper's sync barriers.
            message.setAsynchronous(true);
        }

        handler.sendMessageDelayed(message, unit.toMillis(delay));

        // Re-check disposed state for removing in case we were racing a call to dispose().
        if (disposed) {
            handler.removeCallbacks(scheduled);
            return EmptyQueueDisposable.INSTANCE;
        }

        return scheduled;
    }


    @Override public void dispose() {
        disposed = true;
        // Removes only pending messages tokened with this worker. Runnables queued by other
        // workers on the same handler stay.
        handler.removeCallbacksAndMessages(this /* token */);
    }

    @Override public boolean isDisposed() {
        return disposed;
    }
}
