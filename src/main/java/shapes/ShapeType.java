/*
 * Carries no fields; a value only chooses between the two drawing paths.
 */
package shapes;

/**
 * Shape drawn for each cell of an overlay: a circle, or a square with rounded corners
 * (see app.shape.ShapeDrawer, kind 0 and any other kind).
 */
public enum ShapeType {
    CIRCLE,
    ROUNDED_SQUARE
}
