/*
 * However it is triggered, as a Runnable or by either dialog button, it finishes the same
 * activity, so the user leaves the screen whose request failed.
 */
package app.extractor;

import android.app.Activity;

import app.support.DialogCallback;

/**
 * Closes the screen whose request failed from its error dialog. kind
 * names the screen it serves (0 and 1 communications, 10 my vouchers, 11 news detail, 12 campaigns,
 * 13 retrieve reservation, 16 reservations).
 */
public final class ErrorDismissAction implements DialogCallback, Runnable {
    public final int kind;
    public final Activity target;

    public ErrorDismissAction(int kind, Activity target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        target.finish();
    }

    @Override
    public void onPositive() {
        target.finish();
    }

    @Override
    public void onNegative() {
        target.finish();
    }
}
