package app.extractor;

/**
 * What decides how much of a pack a bundle may take on.
 */
public interface PackAllowance {
}
