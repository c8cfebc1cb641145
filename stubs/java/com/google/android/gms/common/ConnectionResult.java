// Stand-in for Play services' ConnectionResult (com.google.android.gms.common), which Maven
// Central does not serve: the outcome of a service connection, 0 for success.
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final int SUCCESS = 0;
    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
