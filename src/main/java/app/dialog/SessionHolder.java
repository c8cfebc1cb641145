package app.dialog;

import java.util.ArrayList;

import analytics.EventRecorder;
import component.DeferredProvider;
import inject.Provider;
import source.DefaultEventSource;
import source.EventSource;
import support.TaggedCallback;

public final class SessionHolder {
    /**
     * Starts with a default event source, so reads before the listener runs see a non-null value.
     */
    public volatile EventSource store = new DefaultEventSource();
    public final ArrayList listeners = new ArrayList();
    public volatile EventRecorder queue = new TaggedCallback(12);

    /**
     * Registers a listener that runs once the deferred publisher becomes available.
     */
    public SessionHolder(Provider eventPublisher) {
        SessionListener listener = new SessionListener(this);
        ((DeferredProvider) eventPublisher).whenAvailable(listener);
    }
}
