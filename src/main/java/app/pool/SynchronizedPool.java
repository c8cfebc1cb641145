/*
 * Wraps the size-bounded SimplePool so that release and acquire each run under one shared lock
 * object, letting several threads share a pool.
 */
package app.pool;

import androidx.core.util.Pools.SimplePool;

/**
 * Pool of objects whose operations are synchronized on a shared lock.
 */
public final class SynchronizedPool extends SimplePool implements ObjectPool {

    /**
     * A dedicated monitor is used, so locks taken on the pool object itself don't block these
     * calls.
     */
    public final Object lock = new Object();

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public boolean release(Object element) {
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
