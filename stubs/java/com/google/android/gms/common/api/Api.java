// Stand-in for Play services' Api (com.google.android.gms.common.api), which Maven Central does
// not serve: only the nested types that the app's client-builder signature names.
package com.google.android.gms.common.api;

public final class Api {
    /** A connected service client. */
    public interface Client {
    }

    /** Options given when a client is built. */
    public interface ApiOptions {
    }

    private Api() {
    }
}
