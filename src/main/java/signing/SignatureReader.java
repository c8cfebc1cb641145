/*
 * One-method interface for reading a package's signatures; an unknown package name is reported
 * through the declared NameNotFoundException, which callers must handle.
 */
package signing;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

/**
 * Reads the signing certificates of an installed package.
 */
public interface SignatureReader {
    Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException;
}
