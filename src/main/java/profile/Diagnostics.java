/*
 * Provides one shared ResultListener that writes each result code at debug level; its flush does
 * nothing.
 */
package profile;

import android.util.Log;

/**
 * The default listener of profile installation results: it writes each result to the log.
 */
public final class Diagnostics {
    public static final ResultListener defaultListener = new ResultListener() {
        @Override
        public void onResult(int code, Object data) {
            // Null data leaves only the code, for example "result 3".
            Log.d("ProfileInstaller", "result " + code + (data == null ? "" : ": " + data));
        }

        @Override
        public void flush() {
        }
    };

    private Diagnostics() {
    }
}
