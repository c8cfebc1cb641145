/*
 * Single-method listener that receives the Play services ConnectionResult.
 */
package client;

import com.google.android.gms.common.ConnectionResult;

/**
 * Told when a service connection fails.
 */
public interface FailureListener {
    void onConnectionFailed(ConnectionResult result);
}
