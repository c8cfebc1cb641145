/*
 * Single-method callback that dismisses a given view and says whether that happened.
 */
package accessibility;

import android.view.View;

/**
 * An accessibility action that dismisses a view; returns true when the view was dismissed.
 */
public interface ViewAction {
    boolean dismissView(View view);
}
