/*
 * Lazily builds one Paint from PaintDefaults.PAINT on first getPaint and returns that same Paint
 * after.
 */
package app.shape;

import android.graphics.Paint;

import kotlin.Lazy;

import kotlin.LazyKt;

public final class PaintHolder {
    public final Lazy paint = LazyKt.lazy(PaintDefaults.PAINT);

    public final Paint getPaint() {
        return (Paint) this.paint.getValue();
    }
}
