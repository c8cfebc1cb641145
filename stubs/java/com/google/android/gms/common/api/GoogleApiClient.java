// Stand-in for Play services' GoogleApiClient (com.google.android.gms.common.api), which Maven
// Central does not serve: only the listener types that the app's client-builder signature names.
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {
    /** Told when a client connects or its connection is suspended. */
    public interface ConnectionCallbacks {
    }

    /** Told when a client fails to connect. */
    public interface OnConnectionFailedListener {
    }
}
