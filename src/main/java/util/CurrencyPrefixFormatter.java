/*
 * Two static StringBuilder starters; neither formats a currency, they only place the given parts
 * in order and return the builder so callers can append more.
 */
package util;

/**
 * String building helper: starts a StringBuilder with its parts in order.
 */
public final class CurrencyPrefixFormatter {
    private CurrencyPrefixFormatter() {
    }

    /** A builder that starts with the given text, for the callers to append to. */
    public static StringBuilder startWith(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder concat(String first, Object second, String third) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        // second goes through append(Object), so null becomes "null" and any other object becomes
        // its toString().
        builder.append(second);
        builder.append(third);
        return builder;
    }
}
