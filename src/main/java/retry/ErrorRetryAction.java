/*
 * Serves both as a dialog callback and as a Runnable for an error. Every kind behaves the same
 * way: the positive path and run recreate the target activity, and the negative path finishes it.
 * Only Activity targets are acted on.
 */
package retry;

import android.app.Activity;

import app.support.DialogCallback;

/**
 * Buttons of the error sheet shown when a screen could not load its data (kind 12 campaigns,
 * 13 reservation retrieval, 14 payment, 15 reservation summary): the screen is built again, which
 * repeats its request; the negative button closes the screen instead.
 */
public final class ErrorRetryAction implements DialogCallback, Runnable {
    public final int kind;
    public final Object target;

    public ErrorRetryAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPositive() {
        // A finishing activity is not recreated, so a retry does nothing once the screen is
        // closing.
        if (target instanceof Activity && !((Activity) target).isFinishing()) {
            ((Activity) target).recreate();
        }
    }

    @Override
    public void onNegative() {
        // A target that is not an Activity is ignored.
        if (target instanceof Activity) {
            ((Activity) target).finish();
        }
    }

    /** The retry button of a plain error alert (utils.DialogUtils.showError): as onPositive. */
    @Override
    public void run() {
        onPositive();
    }
}
