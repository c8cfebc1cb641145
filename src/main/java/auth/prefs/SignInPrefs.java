/*
 * Gives a process-wide singleton around the SharedPreferences file
 * "com.google.android.gms.signin". getInstance creates it under a static lock, and getString reads
 * values under a per-instance lock.
 */
package auth.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import common.Checks;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInPrefs {
    public static SignInPrefs instance;
    public static final ReentrantLock INSTANCE_LOCK = new ReentrantLock();
    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences prefs;

    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    public SignInPrefs(Context context) {
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public static SignInPrefs getInstance(Context context) {
        Checks.checkNotNull(context);
        ReentrantLock reentrantLock = INSTANCE_LOCK;
        // The lock makes the null check and creation atomic, so concurrent first calls get one
        // instance.
        reentrantLock.lock();
        try {
            if (instance == null) {
                // The application context is kept, so the singleton does not hold on to the
                // caller's shorter-lived context; later calls ignore their context.
                instance = new SignInPrefs(context.getApplicationContext());
            }
            return instance;
        } finally {
            reentrantLock.unlock();
        }
    }

    public final String getString(String str) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            // Returns null when the key is absent.
            return this.prefs.getString(str, null);
        } finally {
            reentrantLock.unlock();
        }
    }
}
