/*
 * ThreadFactory with three naming modes, chosen by the constructor through kind: numbered disk-I/O
 * threads, one fixed name on threads from the default factory, or a caller prefix plus a shared
 * AtomicLong counter. The fields source and nameOrCounter are typed loosely and mean different
 * things per kind, so newThread casts them to match whichever constructor set them.
 */
package app.arch;

import safety.SafeRunnable;

import scheduling.PrioritizedRunnable;

import java.io.Serializable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {

        public final int kind;
        public final Object source;
        public final Serializable nameOrCounter;

        /**
         * Kind 0 uses a zero-based AtomicInteger, so the first three threads are named
         * arch_disk_io_0, arch_disk_io_1 and arch_disk_io_2.
         */
        public NamedThreadFactory(DiskIoTaskExecutor diskIoTaskExecutor) {
            this.kind = 0;
            this.source = diskIoTaskExecutor;
            this.nameOrCounter = new AtomicInteger(0);
        }

        /**
         * Kind 2 keeps the caller's AtomicLong, so factories given the same counter draw distinct
         * numbers from it.
         */
        public NamedThreadFactory(String str, AtomicLong atomicLong) {
            this.kind = 2;
            this.nameOrCounter = str;
            this.source = atomicLong;
        }

        @Override
        public Thread newThread(Runnable runnable) {
            int i = this.kind;
            Serializable serializable = this.nameOrCounter;
            Object target = this.source;
            switch (i) {
                case 0:
                    Thread thread = new Thread(runnable);
                    thread.setName("arch_disk_io_" + ((AtomicInteger) serializable).getAndIncrement());
                    return thread;
                case 1:
                    String threadName = (String) serializable;
                    // Kind 1 wraps each runnable in a PrioritizedRunnable with 0 before the
                    // default factory builds the thread, and every thread from this factory gets
                    // the same name.
                    PrioritizedRunnable createdRunnable = new PrioritizedRunnable(runnable, 0);
                    Thread namedThread = ((ThreadFactory) target).newThread(createdRunnable);
                    namedThread.setName(threadName);
                    return namedThread;
                // The default branch handles kind 2, the only other value the constructors set.
                default:
                    String prefix = (String) serializable;
                    ThreadFactory threadFactory = Executors.defaultThreadFactory();
                    // Kind 2 wraps the task in SafeRunnable and then names the thread prefix plus
                    // the next counter value, for example prefix 5.
                    SafeRunnable safeRunnable = new SafeRunnable(runnable);
                    Thread indexedThread = threadFactory.newThread(safeRunnable);
                    indexedThread.setName(prefix + ((AtomicLong) target).getAndIncrement());
                    return indexedThread;
            }
        }
        /**
         * Kind 1 captures the default ThreadFactory once, when the factory is constructed.
         */
        public NamedThreadFactory(String str) {
            this.kind = 1;
            ThreadFactory defaultThreadFactory = Executors.defaultThreadFactory();

            this.source = defaultThreadFactory;
            this.nameOrCounter = str;
        }
    }
