/*
 * Callback pair for pointer movement over a menu. One method cancels the pending selection for a
 * MenuItem, the other schedules selection of a MenuItemImpl, and each also receives the
 * MenuBuilder that owns the item.
 */
package widget;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

/**
 * Told when the pointer leaves or enters an item of a menu: leaving cancels the pending
 * selection, entering schedules it.
 */
public interface MenuHoverListener {
    void cancelPending(MenuBuilder menu, MenuItem item);

    void scheduleSelection(MenuBuilder menu, MenuItemImpl item);
}
