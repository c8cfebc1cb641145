/*
 * Exposes the CustomEditText styleable attribute ids through one static field.
 */
package app.search;

public abstract class ThemeAttrIds {

    public static final int[] attrIds = com.jalmevel.corendonairlines.R.styleable.CustomEditText;

}
