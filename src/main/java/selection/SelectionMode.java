/*
 * Appending a constant after NOTHING keeps the existing ordinals 0 to 4 unchanged; inserting one
 * anywhere else shifts them.
 */
package selection;

/**
 * Which stored pick app.calendar.SelectionUpdater writes back into a calendar view; it switches on
 * the ordinal, so the order here is the one it expects (single day, range start, range end,
 * multiple days), and NOTHING, last, writes nothing.
 */
public enum SelectionMode {
    SINGLE, RANGE_START, RANGE_END, MULTIPLE, NOTHING
}
