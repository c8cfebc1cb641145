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
        boolean lower = !password.equals(password.toUpperCase());
        boolean upper = !password.equals(password.toLowerCase());
        return lower && upper && hasNumberOrSymbol(password);
    }
}
