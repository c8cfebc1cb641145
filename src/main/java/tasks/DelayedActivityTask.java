/*
 * Finishes the stored activity when run, whatever kind is; the isFinishing check avoids requesting
 * a second finish once one is already under way.
 */
package tasks;

import android.app.Activity;

/**
 * Runs a moment after a dialog closed and leaves the screen that opened it: kind 21 the booking
 * detail, kind 22 the old dashboard after a logout.
 */
public final class DelayedActivityTask implements Runnable {
    public final int kind;
    public final Activity activity;

    public DelayedActivityTask(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
