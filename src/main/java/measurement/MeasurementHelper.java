/*
 * Pairs an optional measurement app with a Handler on the main looper, so work posted through
 * getScheduler runs on the main thread.
 */
package measurement;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs measurement work on its own handler, for the app it belongs to (null before it has one).
 */
public final class MeasurementHelper {
    public AppMeasurementApp app;
    private final Handler scheduler = new Handler(Looper.getMainLooper());

    public Handler getScheduler() {
        return scheduler;
    }
}
