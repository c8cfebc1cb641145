package android.scheduling;

import android.os.Handler;

import dimension.DimensionUtils;
import disposable.Disposable;

/**
 * Wraps a task posted to a Handler. dispose removes it if it has not run yet.
 */
public final class ScheduledRunnable implements Runnable, Disposable {
    public final Handler handler;
    public final Runnable delegate;

    public ScheduledRunnable(Handler handler, Runnable delegate) {
        this.handler = handler;
        this.delegate = delegate;
    }

    @Override
    public void dispose() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        try {
            delegate.run();
        } catch (Throwable ex) {
            DimensionUtils.onError(ex);
        }
    }

}
