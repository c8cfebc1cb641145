/*
 * Runnable that, when run, sets the stored typeface and style on the stored TextView; run reads
 * neither holder nor any other state.
 */
package app.widget;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Applies a loaded typeface to a text view with the given style, posted to the view's thread.
 */
public final class TypefaceApplier implements Runnable {
    public final TextAppearanceHelper holder;
    public final TextView view;
    public final Typeface typeface;
    public final int style;

    public TypefaceApplier(TextAppearanceHelper holder, TextView view, Typeface typeface, int style) {
        this.holder = holder;
        this.view = view;
        this.typeface = typeface;
        this.style = style;
    }

    @Override
    public void run() {
        // Passing the style with the typeface lets TextView fake bold or italic when the typeface
        // lacks that style.
        view.setTypeface(typeface, style);
    }
}
