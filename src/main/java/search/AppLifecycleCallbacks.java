/*
 * Implements every ActivityLifecycleCallbacks hook with the same single call,
 * AnalyticsLogger.trace(), and ignores the activity and the bundle. Nothing is kept between calls,
 * so one instance can serve all activities.
 */
package search;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.logging.AnalyticsLogger;

/**
 * Activity lifecycle hooks that App registers once per process; like SessionLifecycleObserver,
 * each hook leaves a trace.
 */
public final class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The arguments are not passed on; trace receives no activity.
        AnalyticsLogger.trace();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        AnalyticsLogger.trace();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AnalyticsLogger.trace();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AnalyticsLogger.trace();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        AnalyticsLogger.trace();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // outState is left untouched, so nothing is saved here.
        AnalyticsLogger.trace();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AnalyticsLogger.trace();
    }
}
