/*
 * Holds the settings and lazily built paints for drawing value labels and shapes on a Canvas.
 * drawLabel colours and formats a number through optional mappers, falling back to a fixed colour
 * and the plain decimal text. ShapeDrawer reads shapePaint and cornerRadius from this object when
 * it draws. The three Lazy paints are built on first use, so changing PaintDefaults affects only
 * instances whose paints are not yet built.
 */
package app.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlin.Lazy;

import app.helpers.InsiderHelper;

import shapes.ShapeType;

import data.DataKey;

public final class OverlayLabels {
    public float cornerRadius;
    public boolean enabled;
    public Function2 colorMapper;
    public Function1 textMapper;
    public Function1 xLabels;
    public Function1 yLabels;
    public final Lazy textPaint = InsiderHelper.lazy(PaintDefaults.TEXT_PAINT);
    public final Lazy shapePaint = InsiderHelper.lazy(PaintDefaults.SHAPE_PAINT);
    public final Lazy gridPaint = InsiderHelper.lazy(PaintDefaults.GRID_PAINT);
    public ShapeType shape = ShapeType.CIRCLE;

    /**
     * Draws a stroked rectangle centred on the point plus a filled dot of radius 2. Width 10,
     * height 6 and centre (50, 40) give the rectangle 45,37 to 55,43. Both Paints are new on each
     * call.
     */
    public static void drawMarker(Canvas canvas, float width, float height, float centerX, float centerY) {
        float halfWidth = width / 2;
        float halfHeight = height / 2;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(-7829368);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight, paint);
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(-65536);
        paint2.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, 2.0f, paint2);
    }

    public final void drawLabel(Canvas canvas, float x, float y, int value, DataKey dataKey) {
        // The shared text paint is recoloured on every call, so its colour is only valid for the
        // current draw.
        Paint paint = (Paint) this.textPaint.getValue();
        Function2 biMapper = this.colorMapper;
        Integer num = null;
        if (biMapper != null) {
            num = (Integer) biMapper.invoke(Integer.valueOf(value), dataKey);
        }
        // A missing mapper or a null result from it both fall back to the fixed default colour.
        paint.setColor(num == null ? -16777216 : num.intValue());
        Function1 mapper = this.textMapper;
        String str = null;
        String str2 = mapper == null ? null : (String) mapper.invoke(Integer.valueOf(value));
        // A null from textMapper, or no mapper, prints the value in decimal.
        if (str2 == null) {
            str = String.valueOf(value);
        } else {
            str = str2;
        }
        // Ascent is negative, so subtracting (ascent + descent) / 2 centres the text vertically on
        // y; ascent -10 and descent 3 draw the baseline at y + 3.5.
        canvas.drawText(str, x, y - ((paint.ascent() + paint.descent()) / 2), paint);
    }

    public final Paint getGridPaint() {
        return (Paint) this.gridPaint.getValue();
    }
}
