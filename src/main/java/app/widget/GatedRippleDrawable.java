/*
 * Wraps a drawable and forwards draw, hotspot, state and visibility calls only while enabled is
 * true. Otherwise these calls do nothing, and setState and setVisible return false to report no
 * change.
 */
package app.widget;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.appcompat.graphics.drawable.DrawableWrapper;

public final class GatedRippleDrawable extends DrawableWrapper {
	/**
	 * Starts false as a Java field default, so nothing draws until a caller sets it.
	 */
	public boolean enabled;

	public GatedRippleDrawable(Drawable drawable) {
		super(drawable);
	}

	@Override 
	public void draw(Canvas canvas) { if (enabled) super.draw(canvas); }
	@Override 
	public void setHotspot(float x, float y) { if (enabled) super.setHotspot(x, y); }
	@Override 
	public void setHotspotBounds(int l, int t, int r, int b) {
		if (enabled) super.setHotspotBounds(l, t, r, b);
	}
	// Forwards straight to the wrapped drawable rather than through super.
	@Override
	public boolean setState(int[] state) { return enabled ? getWrappedDrawable().setState(state) : false; }
	@Override
	public boolean setVisible(boolean visible, boolean restart) {
		return enabled ? super.setVisible(visible, restart) : false;
	}
}
