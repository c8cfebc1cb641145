/*
 * Hands price text off to DialogUtils.formatPrice, so calendar cells and dialogs format prices the
 * same way.
 */
package priceutils;

import utils.DialogUtils;

/**
 * Price text of the calendar cells; the same format as DialogUtils.formatPrice.
 */
public final class PriceFormatter {
    private PriceFormatter() {
    }

    /** The currency symbol, then the amount with two decimals, e.g. "€12.50". */
    public static String formatPrice(String currencySymbol, float amount) {
        return DialogUtils.formatPrice(currencySymbol, amount);
    }
}
