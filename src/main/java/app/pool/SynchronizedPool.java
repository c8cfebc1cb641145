package app.pool;

import support.SimplePool;

/**
 * Pool of objects whose operations are synchronized on a shared lock.
 */
public final class SynchronizedPool extends SimplePool {

    public final Object lock = new Object();

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize, 1);
    }

    @Override
    public boolean release(Object element) {
        // Both operations lock the same object, so acquire and release never interleave.
        synchronized (lock) {
            return super.release(element);
        }
    }

    @Override
    public Object acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }
}
