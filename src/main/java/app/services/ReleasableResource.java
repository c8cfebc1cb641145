/*
 * Wraps a volatile released flag that guards further use once a resource is released.
 */
package app.services;

public final class ReleasableResource {
    /**
     * Volatile, so a release set on one thread is seen by checkNotReleased on another without
     * locking.
     */
    public volatile boolean released;

    public final void checkNotReleased() {
        if (!this.released) {
            return;
        }
        throw new IllegalStateException("Already released");
    }
}
