/*
 * Adds nothing to ContextWrapper, and every call is delegated to the base context passed in.
 */
package app.support;

import android.content.Context;
import android.content.ContextWrapper;

public final class AppContextWrapper extends ContextWrapper {

    public AppContextWrapper(Context base) {
        super(base);
    }
}
