/*
 * A plain mutable holder: fields keep Java's defaults (0, null, false) until set, so builders must
 * put -1 in the ids and colours they leave out. BottomDialog reads it only in onCreate.
 */
package alert;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

/**
 * What a {@link BottomDialog} shows, filled in by {@link dialogbuilder.BottomDialogBuilder} and
 * its callers. An id, colour, amount or delay of -1 means unset. dialogStyle 1 shows the dialog
 * at the top, 2 in the centre and 3 as a sheet at the bottom.
 */
public final class AlertDialogParams {
    public Context context;
    public int dimColor;
    public int backgroundColor;
    public float dimAmount;
    public int iconId;
    public int titleColor;
    public int themeResId;
    public int gravity;
    public int headerLayoutId;
    public int footerLayoutId;
    public int dialogStyle;
    public int contentLayoutId;
    public int messageColor;
    /**
     * A raw list whose elements BottomDialog casts to DialogButton; they are shown in list order,
     * and each index is passed to that button's listener.
     */
    public ArrayList buttons;
    public boolean cancelable;
    public long dismissDelayMillis;
    public View contentView;
    public String title;
    public String message;
}
