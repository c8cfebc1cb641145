/*
 * Swaps the holder's event sink once Firebase's deferred provider resolves, so that events logged
 * after that point reach the analytics connector.
 */
package app.dialog;

import analytics.EventConnector;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/**
 * Runs once the analytics connector is available: from then on the holder's events go to it as
 * app-exception events ("_ae") from the crash-report origin ("clx").
 */
public final class SessionListener implements Deferred.DeferredHandler {
    public final SessionHolder holder;

    public SessionListener(SessionHolder holder) {
        this.holder = holder;
    }

    @Override
    public void handle(Provider provider) {
        EventConnector connector = (EventConnector) provider.get();
        // Replacing queue is this method's only effect, so events logged before it runs are not
        // forwarded from here.
        holder.queue = bundle -> connector.logEvent("clx", "_ae", bundle);
    }
}
