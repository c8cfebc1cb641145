// Stand-in for a holder class inside the Firebase measurement SDK (not served by Maven Central),
// with only the members the app's code uses. Kind 29 is a queue of pending events (K takes the
// next one); the other kinds hold a trigger registration, b its TriggerUri and c its
// TriggerRegistry, and J reports that the registration failed.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.ConcurrentLinkedQueue;

import analytics.TriggerRegistry;
import bus.QueuedEvent;

public final class r4_2 {
    public final int kind;
    public Object b;
    public Object c;
    public final ConcurrentLinkedQueue<QueuedEvent> pending = new ConcurrentLinkedQueue<>();

    public r4_2(int kind) {
        this.kind = kind;
    }

    /** The next pending event, or null when none waits. */
    public final QueuedEvent K() {
        return pending.poll();
    }

    /** A failed registration ends; the registry goes on with the next one queued. */
    public final void J(Throwable failure) {
        TriggerRegistry registry = (TriggerRegistry) c;
        registry.checkThread();
        registry.registering = false;
        registry.processQueue();
        registry.logger().error.log("registerTriggerAsync failed with throwable", failure);
    }
}
