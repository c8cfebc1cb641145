/*
 * Receives an asynchronously loaded typeface, may restyle it, stores it on the
 * TextAppearanceHelper and applies it to a TextView. Nothing happens unless the helper's
 * asyncFontPending flag is set. The view is reached only through the WeakReference, so a view
 * already collected is skipped.
 */
package app.widget;

import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import viewcompat.ViewRegistry;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class FontLoadCallback extends ResourcesCompat.FontCallback {
	public final TextAppearanceHelper fontHolder;
	public final int style;
	public final int weight;
	public final WeakReference viewRef;

	public FontLoadCallback(TextAppearanceHelper holder, int style, int weight, WeakReference viewRef) {
		fontHolder = holder;
		this.style = style;
		this.weight = weight;
		this.viewRef = viewRef;
	}

	@Override
	public void onFontRetrievalFailed(int i) {
	}

	@Override
	public void onFontRetrieved(Typeface typeface) {
		if (Build.VERSION.SDK_INT >= 28 && style != -1) {
			// The style field is passed as the weight argument, and italic is set when weight has
			// bit value 2, so weight 2 gives italic.
			typeface = Typeface.create(typeface, style, (weight & 2) != 0);
		}
		TextAppearanceHelper holder = fontHolder;
		if (holder.asyncFontPending) {
			holder.fontTypeface = typeface;
			TextView view = (TextView) viewRef.get();
			if (view != null) {
				WeakHashMap registry = ViewRegistry.entries;
				// Once attached, apply the typeface on the view's thread.
				if (ViewCompat.isAttachedToWindow(view)) {
					final int weight_temp = holder.textStyle;
					final Typeface tf = typeface;
					final TextAppearanceHelper holder_temp = holder;
					final TextView view_temp = view;
					// The helper's textStyle is captured here, so the posted TypefaceApplier uses
					// the style read at callback time.
					view.post(new TypefaceApplier(holder_temp, view_temp, tf, weight_temp));
				} else {
					view.setTypeface(typeface, holder.textStyle);
				}
			}
		}
	}
}
