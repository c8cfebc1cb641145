/*
 * BottomSheetCallback that recomputes the sheet view's top padding on every state change and every
 * slide step, using the insets captured at construction.
 */
package bottomsheet;

import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Keeps a bottom sheet clear of the status bar: once the sheet reaches the top, its content is
 * padded by the top inset of the window insets it was made with.
 */
public final class InsetsCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final View sheet;
    public final WindowInsetsCompat insets;
    public Window window;

    public InsetsCallback(View sheet, WindowInsetsCompat insets) {
        this.sheet = sheet;
        this.insets = insets;
    }

    public void attach(Window window) {
        this.window = window;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        // Example: with a top inset of 72 and the sheet top at 40 the padding becomes 72; once the
        // sheet is at 72 or lower it drops to 0. The left, right and bottom padding are kept.
        int top = bottomSheet.getTop() < insets.getSystemWindowInsetTop() ? insets.getSystemWindowInsetTop() : 0;
        sheet.setPadding(sheet.getPaddingLeft(), top, sheet.getPaddingRight(), sheet.getPaddingBottom());
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        // Reuses the state handler and ignores the state value, so the padding follows the sheet
        // as it moves.
        onStateChanged(bottomSheet, 0);
    }
}
