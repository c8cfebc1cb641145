/*
 * Wraps an AccessibilityNodeInfo CollectionInfo or CollectionItemInfo as an untyped Object and
 * returns it from get. The static factories build it, and get makes the wrapper a
 * ProviderSupplier, the type ScopedProvider.scoped accepts.
 */
package scoped;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * The helper for shared methods in accessibility collections.
 */
public final class AccessibilityCollection implements ProviderSupplier {
    public final Object info;

    public AccessibilityCollection(Object info) {
        this.info = info;
    }

    /**
     * Always builds non-hierarchical collection info. selectionMode takes the CollectionInfo
     * selection constants.
     */
    public static AccessibilityCollection obtainCollectionInfo(
            int rowCount,
            int columnCount,
            int selectionMode) {
        return new AccessibilityCollection(
                AccessibilityNodeInfo.CollectionInfo.obtain(
                        rowCount,
                        columnCount,
                        /* hierarchical= */ false,
                        selectionMode));
    }

    /**
     * Builds item info at the given row and column position and span, with the heading and
     * selected flags passed straight through.
     */
    public static AccessibilityCollection obtainCollectionItemInfo(
            int rowIndex,
            int rowSpan,
            int columnIndex,
            int columnSpan,
            boolean heading,
            boolean selected) {
        return new AccessibilityCollection(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(
                        rowIndex,
                        rowSpan,
                        columnIndex,
                        columnSpan,
                        heading,
                        selected));
    }

    @Override
    public Object get() {
        return info;
    }
}
