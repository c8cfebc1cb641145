/*
 * Supplies a value on demand, such as the body that `runLocked` executes under its lock.
 */
package app.extractor;

public interface ValueSupplier {
    Object get();
}
