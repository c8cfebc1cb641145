/*
 * Dialog callback bound to one activity: the negative button finishes that activity and the
 * positive button does nothing. type is stored, but nothing here reads it, so all five screens
 * behave alike.
 */
package app.support;

import android.app.Activity;

/**
 * Error-dialog callback of a screen whose request failed: dismissing the dialog (its negative
 * button) closes the screen; the positive button does nothing more. The type says which screen
 * made it (15 name change, 16 reservations, 17 payment, 18 reservation detail, 19 services). This is
 * the dialog role of common2.ActivityErrorAction, whose other roles stay with that file.
 */
public final class ActivityErrorAction implements DialogCallback {

    public final int type;
    public final Activity target;

    public ActivityErrorAction(int type, Activity target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onPositive() {
    }

    @Override
    public void onNegative() {
        target.finish();
    }
}
