/*
 * Unsynchronized androidx object pool capped at the given size; the class can be subclassed.
 */
package pool;

import androidx.core.util.Pools;

/**
 * A pool of reusable objects holding at most the given number.
 */
public class PoolCompat extends Pools.SimplePool<Object> {
    public PoolCompat(int maxPoolSize) {
        super(maxPoolSize);
    }
}
