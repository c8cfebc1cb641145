/*
 * Handles a bottom-dialog button: it always dismisses the dialog and then reports the tap to an
 * optional DialogCallback. Kind 0 means positive and any other kind means negative.
 */
package app.support;

import android.view.View;

import alert.BottomDialog;

public final class DialogButtonListener implements View.OnClickListener {

    public final BottomDialog dialog;
    public final DialogCallback callback;
    public final int kind;

    public DialogButtonListener(final BottomDialog dialog, final DialogCallback callback, final int kind) {
        this.kind=kind;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View btn) {

        switch (this.kind)
        {
            case 0:
            {
                // Dismissal comes before the callback, so the callback runs with the dialog
                // already closed. A null callback only closes it.
                this.dialog.dismiss();
                if(this.callback != null)
                {
                    this.callback.onPositive();
                }
                break;
            }

            default:
            {
                this.dialog.dismiss();
                if(this.callback != null)
                {
                    this.callback.onNegative();
                }
                break;
            }
        }
    }
}
