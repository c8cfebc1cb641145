/*
 * Watches the main screen's side menu. Only the open event is acted on.
 */
package listeners;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.jalmevel.corendonairlines.ui.activities.MainActivity;

/**
 * Side menu listener of the main screen: when the menu opens the keyboard goes away and the footer
 * (login name, language, currency) is brought up to date.
 */
public final class ViewClickListener implements DrawerLayout.DrawerListener {

    public final MainActivity activity;

    public ViewClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Slides and state changes need no action; the interface just requires these methods.
     */
    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // The keyboard is hidden first, so it does not cover the menu.
        activity.hideKeyboard();
        // Refreshed on every open, so a login or a language or currency change made elsewhere
        // shows the next time the menu opens.
        activity.refreshAccountItem();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
