package utils;

import android.content.Context;

/**
 * Display and resource helpers: density-independent pixels and resources looked up by name.
 */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    /** dp in pixels on this screen, rounded to the nearest pixel. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The id of the app's drawable with this name, or 0 when there is none. */
    public static int getDrawableResId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /** The id of the app's string with this name, or 0 when there is none. */
    public static int getStringId(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
