/*
 * Sorts a list in place, ignoring the key it receives alongside the list. The sort order comes
 * from a ValueExtractor whose id is chosen by targetId: 0 uses 3, 1 uses 4, 2 uses 13, 3 uses 15,
 * and any other value uses 14.
 */
package app.handlers;

import java.util.Comparator;
import java.util.List;
import java.util.function.BiConsumer;

// Sorts each grouped list
public final class IndexMapper implements BiConsumer {
    public final int targetId;

    public IndexMapper(int targetId) {
        this.targetId = targetId;
    }

    @Override
    public final void accept(Object index, Object collection) {
        // Comparator.comparing orders by the natural ordering of the extracted value; sort fails
        // with UnsupportedOperationException on an unmodifiable list.
        switch (this.targetId) {
            case 0:
                ((List)collection).sort(Comparator.comparing(new ValueExtractor(3)));
                return;
            case 1:
                ((List)collection).sort(Comparator.comparing(new ValueExtractor(4)));
                return;
            case 2:
                ((List)collection).sort(Comparator.comparing(new ValueExtractor(13)));
                return;
            case 3:
                ((List)collection).sort(Comparator.comparing(new ValueExtractor(15)));
                return;
            default:
                ((List)collection).sort(Comparator.comparing(new ValueExtractor(14)));
                return;
        }
    }
}
