/*
 * Dialog subclass that only adds public fields for a sheet container, its BottomSheetBehavior and
 * an InsetsCallback; the constructor sets none of them, so they stay null until assigned.
 */
package bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A dialog showing its content as a bottom sheet: the sheet's container, its behaviour and the
 * callback that keeps it clear of the window insets.
 */
public class BottomSheetDialog extends Dialog {
    public FrameLayout container;
    public BottomSheetBehavior behavior;
    public InsetsCallback insetsCallback;

    public BottomSheetDialog(Context context) {
        super(context);
    }
}
