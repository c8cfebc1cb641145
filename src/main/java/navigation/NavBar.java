/*
 * Holds a shared default style id and the listener that a bottom navigation bar notifies when an
 * item is selected.
 */
package navigation;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * A bottom navigation bar: its default style and the listener told of a selected item.
 */
public final class NavBar {
    public static int defaultStyle;
    public BottomNavigationView.OnNavigationItemSelectedListener selectedListener;
}
