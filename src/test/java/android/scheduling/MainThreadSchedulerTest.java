/*
 * Robolectric checks of the app's thread helpers: MainThreadScheduler delivers results on the main
 * looper and keeps delays, a disposed worker runs nothing, and ArchTaskExecutor runs disk work on
 * its own thread. The main looper is driven by hand through shadowOf, so nothing posted to it runs
 * until idle or idleFor is called.
 */
package android.scheduling;

import mainthread.MainThreadScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.arch.ArchTaskExecutor;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** Work scheduled on the app's main-thread scheduler and disk executor. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainThreadSchedulerTest {

    @Test
    public void resultIsObservedOnTheMainThreadAndDelayedWorkWaitsItsTime() throws Exception {
        List<String> seen = new ArrayList<>();
        // Each value is tagged with whether its callback ran on the main looper, so "fares@true"
        // proves the switch off the io thread.
        Observable.just("fares").subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(value -> seen.add(value + "@" + (Looper.myLooper() == Looper.getMainLooper())));
        // The io thread posts asynchronously, so the loop sleeps and idles the main looper up to
        // 100 times, about 2 seconds in all, until a value arrives.
        for (int i = 0; i < 100 && seen.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("fares@true"), seen);

        Scheduler.Worker worker = MainThreadScheduler.getScheduler().createWorker();
        worker.schedule(() -> seen.add("later"), 2, TimeUnit.SECONDS);
        // One second of looper time is short of the 2-second delay, so the list must still hold
        // only "fares".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, seen.size());
        // The second second reaches the 2-second mark, so the delayed task runs and appends after
        // "fares".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("later", seen.get(1));
    }

    @Test
    public void disposedWorkerDropsItsPendingWork() {
        List<String> seen = new ArrayList<>();
        Scheduler.Worker worker = MainThreadScheduler.getScheduler().createWorker();
        worker.schedule(() -> seen.add("pending"));
        // Disposing before the looper is idled drops the task already posted, and the task
        // scheduled after dispose does not run either.
        worker.dispose();
        worker.schedule(() -> seen.add("after dispose"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(seen.isEmpty());
        assertTrue(worker.isDisposed());
    }

    @Test
    public void diskWorkRunsOnADiskThread() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<String> thread = new AtomicReference<>();
        ArchTaskExecutor.getInstance().executeOnDiskIO(() -> {
            thread.set(Thread.currentThread().getName());
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // The thread name doubles as the assertion message, so a failure shows which thread ran
        // the work.
        assertTrue(thread.get(), thread.get().startsWith("arch_disk_io_"));
    }
}
