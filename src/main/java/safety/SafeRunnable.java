/*
 * Wraps a pool task so that a RuntimeException from it is caught and logged with the current
 * thread's name; an Error still propagates and ends the thread.
 */
package safety;

import android.util.Log;

/**
 * Runs a pool task so that an exception it throws is logged instead of ending the pool thread.
 */
public final class SafeRunnable implements Runnable {
    public final Runnable delegate;

    public SafeRunnable(Runnable delegate) {
        this.delegate = delegate;
    }

    @Override
    public void run() {
        try {
            delegate.run();
        } catch (RuntimeException e) {
            Log.e("SafeRunnable", "Task failed on " + Thread.currentThread().getName(), e);
        }
    }
}
