/*
 * Holds the dispatcher that an incoming intent is handed to; the relay keeps no other state.
 */
package app.extractor;

import android.content.Intent;

/**
 * Passes an incoming intent on to its dispatcher.
 */
public final class IntentRelay {

    public interface Dispatcher {
        void deliver(Intent intent);
    }

    public final Dispatcher dispatcher;

    public IntentRelay(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
