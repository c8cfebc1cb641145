/*
 * Callback with a readiness signal and a change signal that carries an int position.
 */
package client;

/**
 * Told when a service connection is ready and when it moves on (with a cause code).
 */
public interface ConnectionListener {
    void onPageChanged(int position);

    void onReady();
}
