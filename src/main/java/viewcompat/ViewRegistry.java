/*
 * Holds one static WeakHashMap under two field names that point to the same instance, so an entry
 * put through either name is visible through the other.
 */
package viewcompat;

import java.util.WeakHashMap;

/**
 * Per-view state kept while views live (animators started on them), held weakly by view.
 */
public final class ViewRegistry {
    public static final WeakHashMap views = new WeakHashMap();
    /** The same map as views, under the name some callers use. */
    public static final WeakHashMap entries = views;

    private ViewRegistry() {
    }
}
