/*
 * A replacement span that draws its text unchanged but reports it as wider by spacing units, which
 * leaves a gap after the covered characters.
 */
package app.support;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class GroupSpacingSpan extends ReplacementSpan {
	public int spacing;
	public GroupSpacingSpan() {}
	@Override
	public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
		canvas.drawText(text, start, end, x, y, paint);
	}

	@Override
	public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
		int result;
		float [] widths=new float[end - start];
		paint.getTextWidths(text, start, end, widths);
		// The int accumulator truncates after each addition. Spacing 10 with widths 7.6 and 7.6
		// gives 17, then 24.
		result=this.spacing;
		for(float w: widths) {
			result+=w;
		}
		return result;
	}
}
