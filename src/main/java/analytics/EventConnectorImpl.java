/*
 * Forwards each event to the analytics library and tags it with where it came from.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sends connector events to Firebase Analytics, with their origin as the "origin" parameter.
 */
public final class EventConnectorImpl implements EventConnector {
    public final Context context;

    public EventConnectorImpl(Context context) {
        this.context = context;
    }

    @Override
    public void logEvent(String origin, String name, Bundle params) {
        // Copying leaves the caller's bundle unchanged; null params give an event carrying only
        // origin, which overwrites any origin key passed in.
        Bundle bundle = params == null ? new Bundle() : new Bundle(params);
        bundle.putString("origin", origin);
        FirebaseAnalytics.getInstance(context).logEvent(name, bundle);
    }
}
