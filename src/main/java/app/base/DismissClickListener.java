/*
 * Dialog click listener whose onClick closes the dialog whatever button was pressed.
 */
package app.base;

import android.content.DialogInterface;

/**
 * Dialog button that only closes its dialog (Cancel and similar); the kind is kept for callers
 * that tell buttons apart.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public DismissClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is not checked, so any button wired to this listener behaves the same.
        dialog.dismiss();
    }
}
