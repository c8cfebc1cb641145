/*
 * Keeps a stroke Paint built lazily from PaintDefaults on first getPaint, plus a mutable count and
 * two label mappers for callers to set.
 */
package app.shape;

import android.graphics.Paint;

import kotlin.jvm.functions.Function1;

import kotlin.Lazy;

import kotlin.LazyKt;

public final class StrokePaintHolder {
    public int count;
    public final Lazy paint;
    public Function1 xLabels;
    public Function1 yLabels;

    public StrokePaintHolder() {
        this.paint = LazyKt.lazy(PaintDefaults.STROKE_PAINT);
    }

    public final Paint getPaint() {
        return (Paint) this.paint.getValue();
    }
}
