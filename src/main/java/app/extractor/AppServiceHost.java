/*
 * Keeps one broadcast receiver registered exactly while the host is enabled or has listeners.
 * Callers change enabled or the listeners set and then call updateRegistration. The first call
 * that finds the receiver wanted creates and registers it, and the first call that finds it
 * unwanted unregisters it. Each session update received is handed to the Dispatcher listeners,
 * working from a snapshot of the set.
 */
package app.extractor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The extraction side of the asset-pack service: its state listeners, the session store and the
 * loop that runs the extraction tasks. While it is enabled or has listeners, a receiver for the
 * store's session updates is registered; each update goes to the listeners that are
 * IntentRelay.Dispatchers.
 */
public final class AppServiceHost {
    public static final String ACTION_SESSION_UPDATE = "com.google.android.play.core.assetpacks.receiver.ACTION_SESSION_UPDATE";

    /**
     * A raw set; change it under this object's lock, because the receiver copies it under that
     * same lock.
     */
    public final Set listeners = new HashSet();
    public final ExtractorSessionStoreView sessionStore;
    public final ExtractorLooper looper;
    /** The registered receiver, or null while none is. */
    public BroadcastReceiver receiver;
    public boolean enabled;

    public AppServiceHost(ExtractorSessionStoreView sessionStore, ExtractorLooper looper) {
        this.sessionStore = sessionStore;
        this.looper = looper;
    }

    /** Registers or removes the receiver so that it is registered exactly while it is wanted. */
    public final synchronized void updateRegistration() {
        // Taken from the session store's environment, so registering and unregistering both use
        // the same context.
        Context context = this.sessionStore.environment.context;
        boolean wanted = this.enabled || !this.listeners.isEmpty();
        if (wanted && this.receiver == null) {
            this.receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    ArrayList copy;
                    synchronized (AppServiceHost.this) {
                        // Copied under the host's lock, so delivery runs without holding the lock.
                        // A listener added or removed during delivery cannot disturb the loop.
                        copy = new ArrayList(listeners);
                    }
                    for (Object listener : copy) {
                        if (listener instanceof IntentRelay.Dispatcher) {
                            ((IntentRelay.Dispatcher) listener).deliver(intent);
                        }
                    }
                }
            };
            // The filter admits only the session-update action, so no other broadcast reaches the
            // listeners.
            context.registerReceiver(this.receiver, new IntentFilter(ACTION_SESSION_UPDATE), Context.RECEIVER_EXPORTED);
        } else if (!wanted && this.receiver != null) {
            context.unregisterReceiver(this.receiver);
            // Cleared so that the next call finding the receiver wanted creates a fresh one.
            this.receiver = null;
        }
    }
}
