/*
 * A click listener that closes the BottomDialog it was built with. Every kind, including the
 * default for values outside 0 to 6, runs the same dismiss, so the kind value has no effect on
 * behaviour.
 */
package app.handlers;

import android.view.View;

import alert.BottomDialog;

public final class DismissClickListener implements View.OnClickListener {
    /**
     * Must be non-null, because it is dismissed on every click.
     */
    public final BottomDialog dialog;
    public final int kind;

    public DismissClickListener(BottomDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.dismiss();
                return;
            case 2:
                this.dialog.dismiss();
                return;
            case 3:
                this.dialog.dismiss();
                return;
            case 4:
                this.dialog.dismiss();
                return;
            case 5:
                this.dialog.dismiss();
                return;
            case 6:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
