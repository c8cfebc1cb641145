/*
 * Lets a GridLayoutManager size each cell by asking the activity's calendarAdapter what kind of
 * item sits at the position.
 */
package ancillaryui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.jalmevel.corendonairlines.ui.activities.services.BaggagesListActivity;

import app.ui.baggage.BaggageItem;

/**
 * Column spans of the baggage grid (two columns): a baggage row takes one column, every other row
 * (section headers) the full width.
 */
public final class SpanSizeProvider extends GridLayoutManager.SpanSizeLookup {
    public final BaggagesListActivity activity;
    public final int kind;

    public SpanSizeProvider(BaggagesListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public int getSpanSize(int position) {
        // A BaggageItem takes 1 span and anything else takes 2. In the two-column grid, baggage
        // therefore shows side by side while other rows span the full width.
        return activity.calendarAdapter.getAdapterItem(position) instanceof BaggageItem ? 1 : 2;
    }
}
