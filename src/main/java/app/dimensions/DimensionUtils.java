package app.dimensions;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Where the Retrofit operators send an error that no observer can take any more: RxJava's global
 * error handler.
 */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static void reportError(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}
