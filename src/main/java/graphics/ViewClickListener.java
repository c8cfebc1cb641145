/*
 * Implementations answer two questions about an untyped font entry object.
 */
package graphics;

/**
 * Reads the style of a font entry: whether it is flagged (italic) and its offset (weight).
 */
public interface ViewClickListener {
    boolean isFlagged(Object entry);

    int getOffset(Object entry);
}
