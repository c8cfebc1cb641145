/*
 * Collects dialog settings in one AlertDialogParams and turns them into a shown BottomDialog. The
 * constructor fills every default, and the setters and addButton change fields of that same
 * object. createDialog must come last, because it hands the object over and shows the dialog. The
 * dialog is given this object itself, not a copy, so setter calls made afterwards still change
 * what it holds.
 */
package dialogbuilder;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

import com.jalmevel.corendonairlines.R;

import java.util.ArrayList;
import java.util.Objects;

import alert.AlertDialogParams;
import alert.BottomDialog;
import alert.DialogButton;

/**
 * Builds the app's {@link BottomDialog}. This is the dialog-builder part (kind 19) of
 * app.dialog.TaggedDelegate, whose other parts reach library internals and stay out of the build:
 * callers that do {@code new TaggedDelegate(context)} use this class instead, with the same
 * members.
 */
public final class BottomDialogBuilder {
    /** The parameters being built; delegate and params are the same object. */
    public final Object delegate;
    public final AlertDialogParams params;

    public BottomDialogBuilder(Context context) {
        AlertDialogParams params = new AlertDialogParams();
        // Defaults: 0xB3 alpha is about 70% black dim. An amount, icon, colour, layout or delay of
        // -1 means it is unset.
        params.dimColor = Color.parseColor("#B3000000");
        // Six-digit colour strings parse as fully opaque, so the background is solid white.
        params.backgroundColor = Color.parseColor("#FFFFFF");
        params.dimAmount = -1.0f;
        params.iconId = -1;
        params.titleColor = -1;
        params.themeResId = R.style.CFDialog;
        params.gravity = 3;
        params.headerLayoutId = -1;
        params.footerLayoutId = -1;
        params.dialogStyle = 2;
        params.contentLayoutId = -1;
        params.messageColor = -1;
        // Starts empty; addButton appends, so buttons keep the order in which they were added.
        params.buttons = new ArrayList();
        params.cancelable = true;
        params.dismissDelayMillis = -1L;
        params.context = context;
        this.params = params;
        this.delegate = params;
    }

    public final void setDialogTheme(int style) {
        params.dialogStyle = style;
    }

    public final void setCustomView(View contentView) {
        params.contentView = contentView;
        // Clears any layout id, so the given view is the only content set.
        params.contentLayoutId = -1;
    }

    public final void setCancelable(boolean cancelable) {
        params.cancelable = cancelable;
    }

    public final void setDimAmount(float amount) {
        params.dimAmount = amount;
    }

    /**
     * Adds a button; flag is its background colour. A textColor of -1 takes the style's white
     * button text colour.
     */
    public final void addButton(String label, int textColor, int flag, DialogInterface.OnClickListener listener) {
        Context context = params.context;
        DialogButton button = new DialogButton();
        button.label = label;
        button.flag = flag;
        // Positive style: its drawable is the background when no colour is given.
        button.backgroundResId = R.drawable.cfdialog_positive_button_background_drawable;
        button.style = 4;
        button.listener = listener;
        if (textColor == -1) {
            // Example: addButton("OK", -1, bg, l) reads the white text colour resource from the
            // context the builder was created with.
            textColor = context.getResources().getColor(R.color.cfdialog_button_white_text_color);
        }
        button.textColor = textColor;
        params.buttons.add(button);
    }

    /** Builds the dialog from the parameters and shows it. */
    public final BottomDialog createDialog() {
        BottomDialog bsDialog;
        // A theme id of 0 falls back to the CFDialog style and records -1 on the dialog; params
        // that keep the constructor default never take this branch.
        if (params.themeResId == 0) {
            bsDialog = new BottomDialog(params.context, R.style.CFDialog);
            bsDialog.themeResId = -1;
        } else {
            bsDialog = new BottomDialog(params.context, params.themeResId);
            bsDialog.themeResId = params.themeResId;
        }
        Objects.requireNonNull(params);
        // Clears any dismiss listener before params are attached and the dialog is shown.
        bsDialog.setOnDismissListener(null);
        bsDialog.params = params;
        bsDialog.show();
        return bsDialog;
    }
}
