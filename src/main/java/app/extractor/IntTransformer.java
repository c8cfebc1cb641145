/*
 * Maps one int to another.
 */
package app.extractor;

public interface IntTransformer {
    int transform(int value);
}
