/*
 * Each constant is a factory that builds a new anti-aliased Paint on every call, so a caller that
 * keeps the result owns its own instance and may change it freely.
 */
package app.shape;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;

/**
 * Factories of the paints that OverlayLabels, PaintHolder and StrokePaintHolder build lazily on
 * first use: anti-aliased, text centred horizontally, shapes filled, grid and stroke lines
 * stroked.
 */
public final class PaintDefaults {
    /**
     * Centred alignment makes drawText's x the middle of the label rather than its left edge.
     */
    public static final Function0<Paint> TEXT_PAINT = () -> {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    };
    public static final Function0<Paint> SHAPE_PAINT = () -> {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    };
    /**
     * Same settings as STROKE_PAINT; being a separate factory, it still builds its own paint on
     * each call.
     */
    public static final Function0<Paint> GRID_PAINT = () -> {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        return paint;
    };
    /**
     * Left at the default style, which is FILL.
     */
    public static final Function0<Paint> PAINT = () -> new Paint(Paint.ANTI_ALIAS_FLAG);
    public static final Function0<Paint> STROKE_PAINT = () -> {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        return paint;
    };

    private PaintDefaults() {
    }
}
