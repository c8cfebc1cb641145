package app.shape;

import android.graphics.Paint;

import core.Lazy;

import helpers.InsiderHelper;

/**
 * Builds its paint on first use and returns that same one afterwards.
 */
public final class PaintHolder {
    public final Lazy paint = InsiderHelper.lazy(PaintDefaults.PAINT);

    public final Paint getPaint() {
        return (Paint) this.paint.getValue();
    }
}
