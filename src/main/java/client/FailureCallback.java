/*
 * Single-method callback that receives the Play services ConnectionResult.
 */
package client;

import com.google.android.gms.common.ConnectionResult;

/**
 * Told of a connection failure that could not be retried.
 */
public interface FailureCallback {
    void onFailed(ConnectionResult result);
}
