/*
 * Makes a yes/no check on each call: the build tags first, then each listed path in turn, stopping
 * at the first hit. No result is cached, so every call touches the file system again.
 */
package security;

import java.io.File;

/**
 * Tells whether the device looks rooted: a su binary in one of the usual system folders, or a
 * build signed with test keys.
 */
public final class RootDetector {

    static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su",
            "/su/bin/su", "/system/app/Superuser.apk"};

    private RootDetector() {
    }

    public static boolean isRooted() {
        String tags = android.os.Build.TAGS;
        // Null tags skip straight to the file checks.
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            // exists() only tests presence; a path the app is not allowed to see counts as absent.
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
