/*
 * DialogCallback whose positive and negative handlers both do nothing; kind only records which
 * request's error opened the sheet.
 */
package callbacks;

import app.support.DialogCallback;

/**
 * Buttons of the error sheet shown by the home search form (kind 0 airport list, 1 flight dates,
 * 2 flight search): the sheet only closes, and the form stays as it was for another try.
 */
public final class ErrorDialogAction implements DialogCallback {
    public final int kind;

    public ErrorDialogAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onPositive() {
    }

    @Override
    public void onNegative() {
    }
}
