package utils;


/**
 * The app's display helpers for prices and messages.
 */
public final class DialogUtils {
    private DialogUtils() {
    }

    /** The currency symbol, then the amount with two decimals, e.g. "€12.50". */
    public static String formatPrice(String currencySymbol, float amount) {
        return (currencySymbol == null ? "" : currencySymbol) + String.format("%.2f", amount);
    }
}
