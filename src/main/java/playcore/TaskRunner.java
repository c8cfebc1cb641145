/*
 * Single-method supplier of an untyped object; LazyValue wraps it so the object is created only
 * once.
 */
package playcore;

/**
 * Supplies a shared object on demand (for the asset-pack code: the executor that runs its work).
 */
public interface TaskRunner {
    Object get();
}
