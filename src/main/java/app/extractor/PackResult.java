package app.extractor;

/**
 * What a pack bundle reports its outcome to.
 */
public interface PackResult {
}
