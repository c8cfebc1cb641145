package app.views;

/**
 * Implemented by views that can redraw their content on request.
 */
public interface Updatable {
    void refresh();
}
