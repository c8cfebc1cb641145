package ipc;

import v4.c_2;

public abstract class TelemetryFeatures {

    public static final c_2 CLIENT_TELEMETRY = new c_2("CLIENT_TELEMETRY", 1L);

    /**
     * Lists every feature declared in this class. At present that is CLIENT_TELEMETRY only.
     */
    public static final c_2[] features = { CLIENT_TELEMETRY, };
}
