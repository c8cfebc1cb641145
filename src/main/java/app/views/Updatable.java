package app.views;

/**
 * Implemented by views that can redraw their content on request.
 */
public interface Updatable {
    void refresh();

    /** Same as refresh(); the name some callers use. */
    default void update() {
        refresh();
    }
}
