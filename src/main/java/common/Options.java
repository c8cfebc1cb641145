/*
 * Executor whose behaviour is fixed at construction by kind. The main-thread handler is created on
 * the first execute call.
 */
package common;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Executor chosen by kind: kind 1 posts work to the main thread's looper, any other kind runs it at
 * once on the calling thread.
 */
public final class Options implements Executor {
    public final int kind;
    public Handler mainHandler;

    public Options(int kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable command) {
        if (kind == 1) {
            // The lock makes sure concurrent first calls create only one handler.
            synchronized (this) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
            // post queues the command for the main looper and returns at once; other kinds run the
            // command synchronously instead.
            mainHandler.post(command);
        } else {
            command.run();
        }
    }
}
