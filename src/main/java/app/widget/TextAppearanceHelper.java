/*
 * Plain holder of three mutable fields with no logic; TypefaceApplier keeps a reference to one.
 */
package app.widget;

import android.graphics.Typeface;

/**
 * State of a text view's appearance while its font loads: whether a font is still awaited, the
 * typeface that arrived, and the text style to apply it with.
 */
public final class TextAppearanceHelper {
    public boolean asyncFontPending;
    public Typeface fontTypeface;
    public int textStyle;
}
