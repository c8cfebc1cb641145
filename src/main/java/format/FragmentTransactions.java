/*
 * Appends formatted text to a builder the caller supplies.
 */
package format;

/**
 * String building shared by the price rows: appends a formatted value to a prefix builder.
 */
public final class FragmentTransactions {
    private FragmentTransactions() {
    }

    /** Appends String.format(format, args) to builder and returns the whole text. */
    public static String appendFormat(String format, Object[] args, StringBuilder builder) {
        // The builder keeps the appended text. String.format uses the default locale, so "%.2f" of
        // 3.5 gives "3,50" in a locale that uses a decimal comma.
        builder.append(String.format(format, args));
        return builder.toString();
    }
}
