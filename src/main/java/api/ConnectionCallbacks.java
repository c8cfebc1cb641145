/*
 * Callback pair: one call with a position, one without arguments.
 */
package api;

/**
 * Told when a connection is ready and when it moves on (with a cause code).
 */
public interface ConnectionCallbacks {
    void onPageChanged(int position);

    void onReady();
}
