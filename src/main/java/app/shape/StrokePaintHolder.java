package app.shape;

import android.graphics.Paint;

import functions.Mapper;

import core.Lazy;

import helpers.InsiderHelper;

/**
 * The stroke paint is built on first getPaint() and reused; count and the label mappers are left
 * for callers to set.
 */
public final class StrokePaintHolder {
    public int count;
    public final Lazy paint;
    public Mapper xLabels;
    public Mapper yLabels;

    public StrokePaintHolder() {
        this.paint = InsiderHelper.lazy(PaintDefaults.STROKE_PAINT);
    }

    public final Paint getPaint() {
        return (Paint) this.paint.getValue();
    }
}
