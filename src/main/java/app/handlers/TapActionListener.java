package app.handlers;

import com.jalmevel.corendonairlines.ui.activities.booking.BookingModifyActivity;

/**
 * Kind 0 handles the summary tap; any other kind handles back.
 */
public final class TapActionListener extends b2.b_2 {
    public final BookingModifyActivity activity;
    public final int kind;

    public TapActionListener(BookingModifyActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void a() {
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
