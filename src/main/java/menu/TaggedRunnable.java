/*
 * Posted work that carries its arguments in three untyped slots and picks its behaviour by kind
 * when run. For kind 0 it closes the next menu, if there is one, and then opens the item's submenu
 * in the menu given. Every other kind writes one info log line with the event name, app id and
 * parameters. Callers must put the matching type in each slot, or the casts in run fail.
 */
package menu;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

/**
 * Work posted by app.dialog.TaggedDelegate. Kind 0 is a delayed submenu selection: the next
 * showing menu (first, may be null) is closed, then an enabled item with a submenu (second) opens
 * it in its menu (third). Kind 5 logs an event: app id (first), name (second), parameters (third).
 */
public final class TaggedRunnable implements Runnable {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public TaggedRunnable(Object owner, Object first, Object second, Object third, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 0 takes the logging branch, not only 5.
        if (kind == 0) {
            MenuInfo next = (MenuInfo) first;
            if (next != null) {
                next.menu.close(false);
            }
            MenuItemImpl item = (MenuItemImpl) second;
            // A disabled item, or one without a submenu, is left alone, but the next menu has
            // still been closed.
            if (item.isEnabled() && item.hasSubMenu()) {
                ((MenuBuilder) third).performItemAction(item, 4);
            }
        } else {
            Log.i("Measurement", "Event " + second + " for " + first + ": " + (Bundle) third);
        }
    }
}
