/*
 * Checks account form input: the e-mail shape and the password rules, plus null checks and
 * null-safe equality. isValidPassword combines a length check, a test for both letter cases and
 * hasNumberOrSymbol.
 */
package helpers;

import java.util.regex.Pattern;

/**
 * Input rules of the account forms: e-mail shape and the password rule (6 to 12 characters, upper
 * and lower case letters, and a digit or symbol).
 */
public final class InsiderHelper {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    private InsiderHelper() {
    }

    public static boolean isValidEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /** True when the text holds a character that is neither a letter nor a space. */
    public static boolean hasNumberOrSymbol(String password) {
        // Throws on null; isValidPassword calls it only after its own null check.
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (!Character.isLetter(c) && !Character.isWhitespace(c)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isValidPassword(String password) {
        if (password == null || password.length() < 6 || password.length() > 12) {
            return false;
        }
        // The text holds a lower case letter when upper casing changes it, and likewise for upper
        // case. Example: "Abcdef1" has 7 characters, both cases and a digit, so it passes; "Abc
        // def" fails because a space does not count as a symbol.
        boolean lower = !password.equals(password.toUpperCase());
        boolean upper = !password.equals(password.toLowerCase());
        return lower && upper && hasNumberOrSymbol(password);
    }

    /** Throws a NullPointerException naming the parameter when value is null. */
    public static void checkNotNullParameter(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** Throws a NullPointerException naming the expression when value is null. */
    public static void checkNotNullExpressionValue(String expression, Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** Null-safe equality: two nulls are equal. */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
