/*
 * Holds replaceable collaborators that start as placeholders, a disabled breadcrumb source and a
 * tagged event source, plus a listener list. On construction it gives the deferred provider a
 * SessionListener bound to this holder, to run once the provider resolves.
 */
package app.dialog;

import java.util.ArrayList;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import events.EventSource;
import support.TaggedCallback;

public final class SessionHolder {
    /**
     * Volatile, so a replacement written on one thread is seen by readers on others.
     */
    public volatile BreadcrumbSource store = new DisabledBreadcrumbSource();
    public final ArrayList listeners = new ArrayList();
    public volatile EventSource queue = new TaggedCallback(12);

    /**
     * The provider must also be a Deferred, or the cast throws ClassCastException.
     */
    public SessionHolder(Provider eventPublisher) {
        SessionListener listener = new SessionListener(this);
        ((Deferred) eventPublisher).whenAvailable(listener);
    }
}
