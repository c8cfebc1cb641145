package app.calendar;

/**
 * Orientation of the calendar view: vertical or horizontal.
 */
public enum Orientation {
    /**
     * Declaration order fixes each constant's ordinal, so keep it stable wherever ordinals are
     * stored.
     */
    VERTICAL, HORIZONTAL
}
