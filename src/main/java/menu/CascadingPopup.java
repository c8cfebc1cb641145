/*
 * Holds a main-thread Handler for delayed submenu work and the mutable list of menus now shown,
 * outermost first.
 */
package menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup showing a menu and its open submenus, outermost first; its handler runs the delayed
 * submenu selections.
 */
public final class CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<MenuInfo> showingMenus = new ArrayList<>();
}
