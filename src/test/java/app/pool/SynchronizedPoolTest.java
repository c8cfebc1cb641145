/*
 * Checks SynchronizedPool's capacity limit on a single thread. It then checks, with four threads
 * cycling four instances, that acquire and release never give one instance to two holders at once.
 */
package app.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class SynchronizedPoolTest {

    @Test
    public void keepsAtMostMaxAndHandsOutReleasedInstances() {
        ObjectPool pool = new SynchronizedPool(1);
        Object a = new Object();
        assertNull(pool.acquire());
        assertTrue(pool.release(a));
        // The only slot is already taken by a, so a second release is refused with false.
        assertFalse(pool.release(new Object()));
        assertEquals(a, pool.acquire());
        assertNull(pool.acquire());
    }

    @Test
    public void noInstanceIsHeldByTwoThreadsAtOnce() throws Exception {
        SynchronizedPool pool = new SynchronizedPool(4);
        for (int i = 0; i < 4; i++) {
            pool.release(new Object());
        }
        // An identity-based set, so two distinct objects that happen to be equal are never taken
        // for one instance.
        Set<Object> inUse = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));
        AtomicInteger clashes = new AtomicInteger();
        CountDownLatch done = new CountDownLatch(4);
        for (int t = 0; t < 4; t++) {
            new Thread(() -> {
                for (int i = 0; i < 20000; i++) {
                    Object o = pool.acquire();
                    // All four instances can be out at once; an empty pool returns null and that
                    // turn is skipped.
                    if (o == null) {
                        continue;
                    }
                    // add fails only while another thread still holds the same instance.
                    if (!inUse.add(o)) {
                        clashes.incrementAndGet();
                    }
                    // Removed before release: the other order would let another thread acquire the
                    // instance and add it first, which would count a false clash.
                    inUse.remove(o);
                    pool.release(o);
                }
                done.countDown();
            }).start();
        }
        assertTrue(done.await(30, java.util.concurrent.TimeUnit.SECONDS));
        assertEquals(0, clashes.get());
    }
}
