/*
 * Two names for one action. Both hand the throwable to RxJavaPlugins.onError, which passes it to
 * the handler installed with setErrorHandler, if there is one.
 */
package app.dimensions;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Where the Retrofit operators and observers send an error that no observer can take any more: RxJava's global
 * error handler.
 */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static void reportError(Throwable error) {
        RxJavaPlugins.onError(error);
    }

    /** The observers' name for the same: an error that arrived after the observer was done. */
    public static void reportUndeliverable(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}
