package toolbar;

import widget.ItemClickListener;

/**
 * Passes a menu view's item clicks on to its toolbar.
 */
public final class MenuClickBridge implements ItemClickListener {
    public final Object toolbar;

    public MenuClickBridge(Object toolbar) {
        this.toolbar = toolbar;
    }
}
