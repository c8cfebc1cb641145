/*
 * Draws one row of filled dots along the top edge of its canvas.
 */
package app.views;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public final class DotPatternDrawable extends Drawable {
    public final int dotSize = 8;
    public final int spacing = 8;
    public final Paint paint = new Paint();
    /**
     * -1 as an ARGB int is opaque white.
     */
    public final int color = -1;

    @Override
    public final void draw(Canvas canvas) {
        int n = this.spacing;
        int n2 = this.dotSize;
        // Dots are 8 across with 8 of gap, so their centres step by 16: on a width of 40 they sit
        // at x 4, 20 and 36, each with y and radius 4.
        int n3 = n + n2;
        this.paint.setColor(this.color);
        for (int i = 0; i < canvas.getWidth(); i += n3) {
            canvas.drawCircle((float)(i + n2 / 2), (float)(n2 / 2), (float)(n2 / 2), (Paint)this.paint);
        }
    }

    @Override
    public final int getOpacity() {
        return 0;
    }

    @Override
    public final void setAlpha(int n) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
