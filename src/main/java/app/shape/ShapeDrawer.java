package app.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Draws one shape onto a captured Canvas when invoked as a Kotlin no-argument function. The
 * constructor stores the canvas, the coordinates, radius and the OverlayLabels whose shapePaint
 * and cornerRadius are read at draw time, not at construction. Kind 0 draws a circle at (x, y);
 * any other kind draws a rounded rectangle. invoke always calls draw and returns Unit, so callers
 * can use it as a deferred drawing action.
 */
public final class ShapeDrawer extends Lambda implements Function0 {
    public final int kind;
    public final Canvas canvas;
    public final float radius;
    public final OverlayLabels state;
    public final float x;
    public final float y;

    public ShapeDrawer(OverlayLabels overlayLabels, Canvas canvas, float x, float y, float radius, int kind) {
        // Arity 0 matches Function0.
        super(0);
        this.kind = kind;
        this.state = overlayLabels;
        this.canvas = canvas;
        this.x = x;
        this.y = y;
        this.radius = radius;
    }

    public final void draw() {
        int kind = this.kind;
        Canvas canvas = this.canvas;
        OverlayLabels overlayLabels = this.state;
        float radius = this.radius;
        float y = this.y;
        float x = this.x;
        switch (kind) {
            case 0:
                canvas.drawCircle(x, y, radius, (Paint) overlayLabels.shapePaint.getValue());
                break;
            default:
                // For the rounded square, y is the half-size and radius the centre's y
                RectF rectF = new RectF(x - y, radius - y, x + y, radius + y);
                // The corner radius is read at draw time, so later changes to OverlayLabels apply
                // to drawers already built.
                float cornerRadius = overlayLabels.cornerRadius;
                canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, (Paint) overlayLabels.shapePaint.getValue());
                break;
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit done = Unit.INSTANCE;
        // Both branches are the same: draw then return Unit.
        switch (this.kind) {
            case 0:
                draw();
                return done;
            default:
                draw();
                return done;
        }
    }
}
