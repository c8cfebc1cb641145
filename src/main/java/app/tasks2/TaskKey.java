/*
 * Runs every submitted Runnable on the main thread by posting it to a Handler bound to the main
 * looper.
 */
package app.tasks2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Executor that posts work to the main thread's looper.
 */
public final class TaskKey implements Executor {
    public final int kind;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public TaskKey(int kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable command) {
        // Posting queues the command behind messages already waiting, so it runs later even when
        // execute is called from the main thread.
        handler.post(command);
    }
}
