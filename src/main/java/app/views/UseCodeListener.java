/*
 * Single-method callback for the prompt's use-code action, carrying no data.
 */
package app.views;

/** The coupon prompt's "use code" button was pressed. */
public interface UseCodeListener {
    void onUseCode();
}
