/*
 * Serves as listener for three sources on MainActivity: the bottom navigation, the side menu's
 * adapter, and the remote-configuration version check. Navigation changes the activity's public
 * state: selectedTab is updated before showFragment swaps the fragment, and side-menu entries that
 * match a tab follow the same steps. Other entries start activities or open a web page, and the
 * drawer closes after each handled entry. The version check builds an update dialog whose buttons
 * and cancelability depend on the "force" value.
 */
package app.base;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import adapter.AdapterItem;
import adapter.ItemClickListener;
import adapter.ViewHolderInfo;

import app.menu.MenuItemCell;
import app.support.ConfigCallback;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.enums.PnrSurnameSearchType;
import com.jalmevel.corendonairlines.ui.activities.MainActivity;
import com.jalmevel.corendonairlines.ui.activities.PnrSurnameSearchActivity;
import com.jalmevel.corendonairlines.ui.activities.campaigns.CampaignsActivity;
import com.jalmevel.corendonairlines.ui.activities.news.NewsListActivity;
import com.jalmevel.corendonairlines.ui.fragments.BookingSearchFragment;
import com.jalmevel.corendonairlines.ui.fragments.CheckInSearchFragment;
import com.jalmevel.corendonairlines.ui.fragments.LoginOrDashboardFragment;

import java.util.Map;

/**
 * The main screen's handler for its bottom tabs, its side menu rows and the app version check of
 * the remote configuration.
 */
public final class MainMenuHandler implements ConfigCallback, ItemClickListener,
        BottomNavigationView.OnNavigationItemSelectedListener {

    public final MainActivity activity;

    public MainMenuHandler(MainActivity activity) {
        this.activity = activity;
    }

    /** Bottom tab picked: home, booking search, check-in search or the account (login or dashboard). */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Tapping the tab already selected returns true without rebuilding its fragment.
        if (id == activity.selectedTab) {
            return true;
        }
        if (id == R.id.home) {
            // The home branch does not set selectedTab here.
            activity.showHome();
        } else if (id == R.id.booking) {
            activity.selectedTab = id;
            activity.showFragment(new BookingSearchFragment());
        } else if (id == R.id.checkin) {
            activity.selectedTab = id;
            activity.showFragment(new CheckInSearchFragment());
        } else if (id == R.id.profile) {
            activity.selectedTab = id;
            activity.showFragment(new LoginOrDashboardFragment());
        } else {
            // Returning false tells BottomNavigationView not to mark an unknown item as selected.
            return false;
        }
        return true;
    }

    /** Side menu row tapped: group headers do nothing, entries open their screen. */
    @Override
    public void onItemClick(View view, ViewHolderInfo viewHolderInfo, AdapterItem item, int position) {
        if (!(item instanceof MenuItemCell)) {
            return;
        }
        MenuItemCell cell = (MenuItemCell) item;
        // Early returns leave the drawer open; only an entry that passes these checks reaches
        // closeDrawer below.
        if (cell.expanded || cell.menuItem == null || cell.menuItem.key == null) {
            return;
        }
        switch (cell.menuItem.key) {
            case BookFlight:
                activity.showHome();
                break;
            case ManageBooking:
                // selectedTab is set to the matching tab id, so a later tap on that tab is seen as
                // a reselect.
                activity.selectedTab = R.id.booking;
                activity.showFragment(new BookingSearchFragment());
                break;
            case CheckIn:
                activity.selectedTab = R.id.checkin;
                activity.showFragment(new CheckInSearchFragment());
                break;
            // The braces give intent its own scope inside the switch.
            case AdditionalServices: {
                Intent intent = new Intent(activity, PnrSurnameSearchActivity.class);
                intent.putExtra("type", PnrSurnameSearchType.ANCILLARY);
                activity.startActivity(intent);
                break;
            }
            // Both keys open the same campaigns screen.
            case Campaigns:
            case DealsOffers:
                activity.startActivity(new Intent(activity, CampaignsActivity.class));
                break;
            case News:
                activity.startActivity(new Intent(activity, NewsListActivity.class));
                break;
            case FAQ:
                activity.openFaq();
                break;
            default:
                // The other entries are pages of the airline's web site.
                util.DialogUtils.openUrl(activity, "https://www.airline.example/" + cell.menuItem.key.name().toLowerCase());
                break;
        }
        // The drawer sits on the END side, so it is closed there.
        activity.drawerLayout.closeDrawer(Gravity.END);
    }

    /**
     * Version check: "force" true means this version is below the minimum and must be updated;
     * false means a newer version exists. Errors and up-to-date versions show nothing.
     */
    @Override
    public void onResult(String error, Map result) {
        // Any error, a missing "force" key or a finishing activity shows nothing; a dialog on a
        // finishing activity could fail to attach.
        if (error != null || result == null || !result.containsKey("force") || activity.isFinishing()) {
            return;
        }
        // Only a real Boolean TRUE forces the update. A String "true" or a missing value counts as
        // false, and the update is offered as optional.
        boolean force = Boolean.TRUE.equals(result.get("force"));
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(R.string.update_title)
                .setMessage(force ? R.string.update_required : R.string.update_available)
                .setCancelable(!force)
                .setPositiveButton(R.string.OK, (dialog, which) -> {
                    try {
                        // A market: URI opens the store page for this package; without a store app
                        // the exception is swallowed.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + activity.getPackageName())));
                    } catch (ActivityNotFoundException ignored) {
                        // No store app available to open.
                    }
                    // When forced, the activity finishes after OK even if the store could not be
                    // opened.
                    if (force) {
                        activity.finish();
                    }
                });
        if (!force) {
            // A null listener still dismisses the dialog, which is the AlertDialog default.
            builder.setNegativeButton(R.string.Cancel, null);
        }
        builder.show();
    }
}
