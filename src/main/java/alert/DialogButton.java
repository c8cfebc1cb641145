/*
 * Mutable button description read by BottomDialog as it builds each button; textColor -1 keeps the
 * theme colour, and a backgroundResId of 0 or less is skipped.
 */
package alert;

import android.content.DialogInterface;

/**
 * One button of a dialog built by {@link dialogbuilder.BottomDialogBuilder}: its label, text colour,
 * background colour (flag; -1 means the style's drawable backgroundResId is used instead) and the
 * listener told of a tap with the dialog and the button's index.
 */
public final class DialogButton {
    public int style;
    public int backgroundResId;
    public String label;
    public int textColor;
    public int flag;
    public DialogInterface.OnClickListener listener;
}
