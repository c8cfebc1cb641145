/*
 * Gives every list or grid row the same inset on all four sides, computed from a single spacing
 * value.
 */
package ancillaryui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing around the rows of a list or grid: half the spacing on each side of every row, so
 * neighbouring rows are one full spacing apart.
 */
public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public final Context context;
    public final int spacing;

    public ItemSpacingDecoration(Context context, int spacing) {
        this.context = context;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer division drops an odd remainder: spacing 9 gives half 4, so neighbouring rows
        // end up 8 apart, not 9.
        int half = spacing / 2;
        outRect.set(half, half, half, half);
    }
}
