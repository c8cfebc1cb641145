package data;

/**
 * Identifies the data point whose label is being drawn; passed with the value to a label colour
 * mapper (see app.shape.OverlayLabels.drawLabel).
 */
public class DataKey {
}
