/*
 * Callback that a MenuBuilder reports to: changes to the menu's content, and item selections,
 * where the boolean return tells whether the selection was consumed.
 */
package menu;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Callback of a menu: told when the menu changes and when one of its items is selected
 * (returns true when the selection was handled).
 */
public interface IndexMapper {
    void notifyMenuChanged(MenuBuilder menu);

    boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);
}
