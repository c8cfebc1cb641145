/*
 * Holds a single guard that always ends in an IllegalStateException carrying the element's text.
 */
package app.lang;

/**
 * Guards for places that must never receive a value (see app.util.DialogUtils.requireSingleElement,
 * which accepts only an empty list).
 */
public final class TypeGuards {
    private TypeGuards() {
    }

    /** Always throws: an element arrived where none may be. */
    public static void rejectElement(Object element) {
        // The element is concatenated, so a null element shows as null.
        throw new IllegalStateException("Unexpected element: " + element);
    }
}
