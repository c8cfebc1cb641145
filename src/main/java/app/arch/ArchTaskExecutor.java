/*
 * Process-wide TaskExecutor singleton that hands disk-I/O work, main-thread posting and
 * main-thread checks to one DiskIoTaskExecutor created with it. getInstance builds the instance
 * lazily with double-checked locking, and each of the three overrides forwards straight to the
 * delegate.
 */
package app.arch;

import androidx.arch.core.executor.TaskExecutor;

public final class ArchTaskExecutor extends TaskExecutor {

    public static volatile ArchTaskExecutor sInstance;

    public final DiskIoTaskExecutor mDefaultTaskExecutor;

    public ArchTaskExecutor() {
        mDefaultTaskExecutor = new DiskIoTaskExecutor();
    }

    /**
     * Returns an instance of the task executor.
     *
     * @return The singleton ArchTaskExecutor.
     */
    public static ArchTaskExecutor getInstance() {
        // The fast path reads the volatile field without locking. The second null check inside the
        // lock stops two racing first callers from each creating an instance.
        if (sInstance != null) {
            return sInstance;
        }
        synchronized (ArchTaskExecutor.class) {
            if (sInstance == null) {
                sInstance = new ArchTaskExecutor();
            }
        }
        return sInstance;
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        mDefaultTaskExecutor.executeOnDiskIO(runnable);
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        mDefaultTaskExecutor.postToMainThread(runnable);
    }

    @Override
    public boolean isMainThread() {
        return mDefaultTaskExecutor.isMainThread();
    }

}
