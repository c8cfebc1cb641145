/*
 * Single-method callback that moves a given view on by one page and reports success.
 */
package accessibility;

import android.view.View;

/**
 * An accessibility action performed on a view; returns true when it was performed.
 */
public interface ViewCommand {
    boolean advancePage(View view);
}
