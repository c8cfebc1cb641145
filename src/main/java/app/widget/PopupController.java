/*
 * Builds a PopupWindow holding a plain TextView with the given text and places it centred above
 * the anchor; each show replaces any popup already open, and hide dismisses and forgets it.
 */
package app.widget;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Shows a short text in a popup over its anchor view (a tooltip) and hides it again; the
 * ActionRunnable kinds post show(false) and hide().
 */
public final class PopupController {
    public final View anchor;
    public final CharSequence text;
    public PopupWindow popup;
    public boolean fromTouch;

    public PopupController(View anchor, CharSequence text) {
        this.anchor = anchor;
        this.text = text;
    }

    /** Shows the popup above the anchor; fromTouch tells whether a touch (not a hover) asked. */
    public void show(boolean fromTouch) {
        // A view not attached to a window cannot host a popup, so show does nothing then.
        if (!anchor.isAttachedToWindow()) {
            return;
        }
        // Dismisses the previous popup, so a controller has at most one open.
        hide();
        this.fromTouch = fromTouch;
        TextView content = new TextView(anchor.getContext());
        content.setText(text);
        popup = new PopupWindow(content, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        // Measuring with unspecified specs gives the text's natural size, which the placement
        // below needs.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        content.measure(unspecified, unspecified);
        int[] loc = new int[2];
        anchor.getLocationOnScreen(loc);
        // Centres horizontally: anchor at x 100, width 200, content 80 wide gives 100 + 60 = 160.
        int x = loc[0] + (anchor.getWidth() - content.getMeasuredWidth()) / 2;
        int y = loc[1] - content.getMeasuredHeight();
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    public void hide() {
        if (popup != null) {
            popup.dismiss();
            // Nulled so a second hide does nothing.
            popup = null;
        }
    }
}
