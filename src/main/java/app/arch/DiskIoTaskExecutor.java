/*
 * TaskExecutor that runs disk-I/O work on a fixed pool of four threads and posts main-thread work
 * through a Handler on the main Looper. Pool threads come from NamedThreadFactory, which numbers
 * them from zero as they are created.
 */
package app.arch;

import android.os.Handler;
import android.os.Looper;

import androidx.arch.core.executor.TaskExecutor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DiskIoTaskExecutor extends TaskExecutor {

        /**
         * Stays null; the constructor never assigns it. The main-thread handler is made on the
         * first post.
         */
        public Object handle;
        public final ExecutorService diskIo;

        public DiskIoTaskExecutor() {
            diskIo = Executors.newFixedThreadPool(4, new NamedThreadFactory(this));

        }

        @Override
        public void executeOnDiskIO(Runnable runnable) {
            diskIo.execute(runnable);
        }

        @Override
        public void postToMainThread(Runnable runnable) {
            // Locking on this means concurrent first posts build only one Handler.
            synchronized (this) {
                if (handle == null) {
                    handle = new Handler(Looper.getMainLooper());
                }
            }
            ((Handler) handle).post(runnable);
        }

        @Override
        public boolean isMainThread() {
            // Threads are compared directly, so the check works from any thread, including one
            // without a Looper.
            return Looper.getMainLooper().getThread() == Thread.currentThread();
        }
    }
