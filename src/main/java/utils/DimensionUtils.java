/*
 * Converts dp values to pixels for the current screen, looks up the app's own drawable and string
 * resources by name, and reads streams and asset files as UTF-8 text. Several methods are aliases
 * that forward to one implementation, so a change of behaviour belongs in dpToPx,
 * getDrawableResId, getStringId or readStream. readAsset builds on readStream, which reports a
 * read failure as null; readAsset turns every failure into an empty string.
 */
package utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Display and resource helpers: density-independent pixels and resources looked up by name.
 */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static int toPixels(Context context, int dp) {
        return dpToPx(context, dp);
    }

    /** dp in pixels on this screen, rounded to the nearest pixel. */
    public static int dpToPx(Context context, int dp) {
        // Math.round on the float product rounds half up: with density 2.625, 3 dp is 7.875 and
        // becomes 8 pixels, and 0 dp always stays 0.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The id of the app's drawable with this name, or 0 when there is none. */
    public static int getDrawableResId(Context context, String name) {
        // The lookup is scoped to the context's package name, and a name that matches nothing
        // yields 0, which callers must check before using the id.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /** The same lookup under the name most callers use. */
    public static int getDrawableId(Context context, String name) {
        return getDrawableResId(context, name);
    }

    public static int getStringResId(Context context, String name) {
        return getStringId(context, name);
    }

    public static int getStringIdByName(Context context, String name) {
        return getStringId(context, name);
    }

    /** The id of the app's string with this name, or 0 when there is none. */
    public static int getStringId(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
    public static String toDisplayTitle(Context context, String name) {
        return getLocalizedString(context, name);
    }

    /** The app's string with this resource name, or the name itself when there is none. */
    public static String getLocalizedString(Context context, String name) {
        // A null name skips the lookup, so it comes back unchanged as null instead of being passed
        // to getIdentifier.
        int id = name == null ? 0 : getStringId(context, name);
        // A missing name falls back to the raw name, so "title_x" with no string resource comes
        // back as "title_x".
        return id == 0 ? name : context.getString(id);
    }

    /** The whole stream as UTF-8 text (the stream is closed), or null when it cannot be read. */
    public static String readStream(InputStream stream) {
        // try-with-resources closes the caller's stream on every path, including when read throws.
        try (InputStream in = stream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 only at end of stream, and n may be smaller than the buffer, so only
            // the first n bytes are copied.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoding happens once, on the full byte array, so a multi-byte UTF-8 character split
            // across two 4096-byte reads still decodes correctly.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A failure while reading or while closing the stream both land here.
            return null;
        }
    }

    /** The text of a file in the app's assets, or "" when there is no such file. */
    public static String readAsset(Context context, String name) {
        try {
            // open throws IOException when the asset does not exist, which the catch below
            // handles; a read failure inside readStream gives null instead, which is mapped to "".
            String text = readStream(context.getAssets().open(name));
            return text == null ? "" : text;
        } catch (IOException e) {
            return "";
        }
    }
}
