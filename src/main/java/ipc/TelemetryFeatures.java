/*
 * Declares the CLIENT_TELEMETRY Play services Feature at version 1 and an array holding it.
 */
package ipc;

import com.google.android.gms.common.Feature;

public abstract class TelemetryFeatures {

    public static final Feature CLIENT_TELEMETRY = new Feature("CLIENT_TELEMETRY", 1L);

    public static final Feature[] features = { CLIENT_TELEMETRY, };
}
