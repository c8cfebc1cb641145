/*
 * Converts a connected service's IBinder into the object the client calls.
 */
package playcore;

import android.os.IBinder;

/**
 * Turns the binder a bound service hands back into the interface the client calls.
 */
public interface BinderConverter {
    Object convert(IBinder binder);
}
