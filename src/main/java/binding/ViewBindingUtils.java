/*
 * Static helpers for generated view bindings that mostly delegate to ButterKnife's internal Utils;
 * a failed required lookup or a failed cast throws IllegalStateException naming the id and the who
 * description.
 */
package binding;

import android.view.View;

import butterknife.internal.Utils;

/**
 * The view lookups of the _ViewBinding classes, on ButterKnife's own helpers: a required view
 * must be there, an optional one may be missing (null), and a found view is cast to the type of
 * the field it is bound to.
 */
public final class ViewBindingUtils {
    private ViewBindingUtils() {
    }

    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static View findOptionalView(View source, int id, String who) {
        // who is not used here; a missing view simply comes back as null.
        return source.findViewById(id);
    }

    /** A view already looked up, required to be there and cast to the bound field's type. */
    public static <T> T findRequiredView(View view, int id, String who, Class<T> cls) {
        // A null view stands for a failed lookup and is reported like ButterKnife's own
        // required-view error.
        if (view == null) {
            throw new IllegalStateException("Required view with ID " + id + " for " + who + " was not found.");
        }
        return Utils.castView(view, id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    public static <T> T findRequiredViewAsType(View view, int id, String who, Class<T> cls) {
        // Same as the four-argument findRequiredView; the view must already have been looked up.
        return findRequiredView(view, id, who, cls);
    }
}
