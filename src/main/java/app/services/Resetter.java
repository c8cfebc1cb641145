/*
 * Callback that returns a given object to a reusable state.
 */
package app.services;

public interface Resetter {
    void reset(Object obj);
}
