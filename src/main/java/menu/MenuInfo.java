/*
 * Wraps one MenuBuilder so a CascadingPopup can keep it in its list of showing menus.
 */
package menu;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * One menu shown by a {@link CascadingPopup}.
 */
public final class MenuInfo {
    public final MenuBuilder menu;

    public MenuInfo(MenuBuilder menu) {
        this.menu = menu;
    }
}
