/*
 * Wraps a task posted to a Handler so it can be cancelled as an RxJava Disposable. Any Throwable
 * from the task goes to RxJavaPlugins.onError instead of escaping into the looper.
 */
package android.scheduling;

import android.os.Handler;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

public final class ScheduledRunnable implements Runnable, Disposable {
    public final Handler handler;
    public final Runnable delegate;
    private volatile boolean disposed;

    public ScheduledRunnable(Handler handler, Runnable delegate) {
        this.handler = handler;
        this.delegate = delegate;
    }

    @Override
    public void dispose() {
        // Removal matches on this wrapper instance, so it cancels only a post made with this same
        // object.
        handler.removeCallbacks(this);
        disposed = true;
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public void run() {
        try {
            delegate.run();
        } catch (Throwable ex) {
            RxJavaPlugins.onError(ex);
        }
    }

}
