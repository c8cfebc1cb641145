/*
 * A debounced tap handler for two BookingModifyActivity controls. The base class filters rapid
 * repeat taps before calling doClick, which calls summaryTapped for kind 0 and backTapped for any
 * other kind.
 */
package app.handlers;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

import com.jalmevel.corendonairlines.ui.activities.booking.BookingModifyActivity;

public final class TapActionListener extends DebouncingOnClickListener {
    public final BookingModifyActivity activity;
    public final int kind;

    public TapActionListener(BookingModifyActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
        switch (this.kind) {
            case 0:
                this.activity.summaryTapped();
                return;
            default:
                this.activity.backTapped();
                return;
        }
    }
}
