/*
 * Names every thread it creates "AssetPackBackgroundExecutor", so the asset-pack worker is
 * identifiable in thread dumps.
 */
package app.extractor;

import java.util.concurrent.ThreadFactory;

public final class BackgroundThreadFactory implements ThreadFactory {
    public static final BackgroundThreadFactory INSTANCE = new BackgroundThreadFactory();

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "AssetPackBackgroundExecutor");
    }
}
