// Stand-in for Firebase's common registrar (com.google.firebase), which Maven Central does not
// serve: the clean-up it applies to a value before reporting it as a library version.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    /** Spaces and slashes become underscores, so the value stays one token. */
    public static String safeValue(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
