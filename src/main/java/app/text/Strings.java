/*
 * Static wrappers that forward each call unchanged to Kotlin's StringsKt text functions; the class
 * cannot be instantiated.
 */
package app.text;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * The text helpers app.util.DialogUtils calls by these names, over the Kotlin runtime's StringsKt.
 */
public final class Strings {
    private Strings() {
    }

    public static boolean isBlank(CharSequence text) {
        // True for empty text or text made only of whitespace characters.
        return StringsKt.isBlank(text);
    }

    /** The text split at \r\n, \n and \r, line breaks left out. */
    public static List lines(CharSequence text) {
        return StringsKt.lines(text);
    }

    /** Whether text holds prefix at startIndex (case ignored when ignoreCase). */
    public static boolean startsWith(int startIndex, String text, String prefix, boolean ignoreCase) {
        // startIndex comes first here but third in StringsKt.startsWith, so the arguments are
        // reordered.
        return StringsKt.startsWith(text, prefix, startIndex, ignoreCase);
    }
}
