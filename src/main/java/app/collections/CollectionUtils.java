/*
 * Static wrapper so Java callers need not supply the Kotlin joinTo defaults themselves.
 */
package app.collections;

import kotlin.collections.CollectionsKt;

/**
 * The joining helper app.util.DialogUtils calls by this name, over the Kotlin runtime's
 * CollectionsKt.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** Appends the items to builder one per line (separated by "\n"), with no prefix or limit. */
    public static void joinTo(Iterable items, StringBuilder builder) {
        // The -1 limit means no truncation, so "..." is never appended; the null transform appends
        // each item as text.
        CollectionsKt.joinTo(items, builder, "\n", "", "", -1, "...", null);
    }
}
