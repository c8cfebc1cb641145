/*
 * Owns one FragmentManager, created with the host and never replaced.
 */
package fragment;

/**
 * Hosts fragments through its manager.
 */
public final class FragmentHost {
    public final FragmentManager fragmentManager = new FragmentManager();
}
