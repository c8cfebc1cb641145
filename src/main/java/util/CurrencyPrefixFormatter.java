package util;

/**
 * String building helper: starts a StringBuilder with its parts in order.
 */
public final class CurrencyPrefixFormatter {
    private CurrencyPrefixFormatter() {
    }

    public static StringBuilder concat(String first, Object second, String third) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }
}
