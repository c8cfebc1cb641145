/*
 * Every call reopens the same private preferences file through prefs, so all the methods share one
 * file. getString and its three aliases read from it; store and putSecureString write with commit,
 * which blocks until the write ends and reports failure; remove uses apply, which returns at once
 * and reports nothing. getPassengerTypeName maps traveller type strings to localized labels.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

import app.errors.SaveFailedException;

import com.jalmevel.corendonairlines.R;

/**
 * Reads and writes single values in the app's preferences file (the one App opens under
 * preferences_name), such as the stored login e-mail and password.
 */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        // The file name comes from a string resource, so that resource must keep its value or the
        // values already stored can no longer be found.
        return context.getSharedPreferences(context.getString(R.string.preferences_name), Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static String getPreference(Context context, String key, String defaultValue) {
        return getString(context, key, defaultValue);
    }

    public static String readPreference(Context context, String key, String defaultValue) {
        return getString(context, key, defaultValue);
    }

    public static String getPref(Context context, String key, String defaultValue) {
        return getString(context, key, defaultValue);
    }

    /**
     * Writes at once; throws when the file could not be written.
     */
    public static void putSecureString(Context context, String key, String value) throws SaveFailedException {
        store(context, key, value);
    }

    public static void store(Context context, String key, String value) throws SaveFailedException {
        // commit returns false when the write failed, and that turns into a SaveFailedException
        // carrying the key.
        if (!prefs(context).edit().putString(key, value).commit()) {
            throw new SaveFailedException(key);
        }
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    /**
     * The shown name of a traveller type as Passenger.passengerType() gives it ("Adult", "Child",
     * "Infant"); any other value is shown as it is.
     */
    public static String getPassengerTypeName(Context context, String passengerType) {
        if ("Adult".equals(passengerType)) return context.getString(R.string.Adult);
        if ("Child".equals(passengerType)) return context.getString(R.string.Child);
        if ("Infant".equals(passengerType)) return context.getString(R.string.Infant);
        // Matching is case-sensitive, so "adult" passes through unchanged, and null comes back as
        // null.
        return passengerType;
    }
}
