package viewcompat;

import java.util.WeakHashMap;

/**
 * Per-view state kept while views live (animators started on them), held weakly by view.
 */
public final class ViewRegistry {
    public static final WeakHashMap views = new WeakHashMap();

    private ViewRegistry() {
    }
}
