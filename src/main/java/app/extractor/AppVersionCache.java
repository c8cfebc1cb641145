package app.extractor;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import playcore.Logger;

/**
 * A class that provides a central storage of the app's current version.
 */
public final class AppVersionCache {
    public static final Logger logger = new Logger("PackageStateCache", 0);
    public final Context context;

    /**
     * -1 doubles as "not yet loaded", so a failed lookup leaves it at -1 and the next call retries
     * the package lookup.
     */
    public int cachedVersionCode = -1;

    public AppVersionCache(Context context) {
        this.context = context;
    }

    /**
     * Returns the current app's version code.
     * If it cannot find the version code, returns -1.
     */
    public final synchronized int getVersionCode() {
        if (this.cachedVersionCode == -1) {
            try {
                String packageName = context.getPackageName();
                PackageInfo pm = context.getPackageManager().getPackageInfo(packageName, 0);
                this.cachedVersionCode = pm.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                logger.warn("The current version of the app could not be retrieved");
            }
        }
        return this.cachedVersionCode;
    }

}
