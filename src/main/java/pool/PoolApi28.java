/*
 * Synchronized androidx object pool whose size limit is set at construction.
 */
package pool;

import androidx.core.util.Pools;

/**
 * The pool used from API 28: the same, safe to use from several threads.
 */
public final class PoolApi28 extends Pools.SynchronizedPool<Object> {
    public PoolApi28(int maxPoolSize) {
        super(maxPoolSize);
    }
}
