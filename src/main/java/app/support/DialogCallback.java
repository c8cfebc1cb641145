/*
 * Receives the positive or negative choice made in a dialog, once per button tap.
 */
package app.support;

public interface DialogCallback {
    void onPositive();
    void onNegative();
}
