/*
 * Hosts the main screen: a bottom navigation bar that swaps fragments in the container, and an
 * end-side drawer whose list is built from a bundled JSON menu plus an account footer row.
 * onCreate first sends rooted devices to a blocking screen and finishes. Otherwise it wires the
 * views, registers with EventBus, loads the menu, shows HomeFragment and acts on an optional
 * 'route' extra. showFragment and showHome keep selectedTab and the checked nav item in step.
 * EventBus events close the drawer, refresh the footer, return home, restart the app or open
 * deep-linked detail screens.
 */
package com.jalmevel.corendonairlines.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;
import app.base.MainMenuHandler;
import app.logging.AnalyticsLogger;
import app.menu.MenuFooterCell;
import app.menu.MenuItemCell;
import app.support.RemoteConfigFetcher;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.enums.PnrSurnameSearchType;
import com.jalmevel.corendonairlines.enums.RemoteConfigType;
import com.jalmevel.corendonairlines.model.menu.Menu;
import com.jalmevel.corendonairlines.ui.activities.campaigns.CampaignDetailActivity;
import com.jalmevel.corendonairlines.ui.activities.campaigns.CampaignsActivity;
import com.jalmevel.corendonairlines.ui.activities.news.NewsDetailActivity;
import com.jalmevel.corendonairlines.ui.activities.news.NewsListActivity;
import com.jalmevel.corendonairlines.ui.fragments.AppBaseFragment;
import com.jalmevel.corendonairlines.ui.fragments.BookingSearchFragment;
import com.jalmevel.corendonairlines.ui.fragments.CheckInSearchFragment;
import com.jalmevel.corendonairlines.ui.fragments.HomeFragment;
import com.google.gson.Gson;
import com.useinsider.insider.Insider;

import adapter.ItemAdapter;
import adapter.RowAdapter;

import events.BasketRefreshEvent;
import events.CloseDrawerEvent;
import events.DeepLinkEvent;
import events.NavigateHomeEvent;
import events.RestartAppEvent;

import utils.DimensionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import listeners.ViewClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import security.RootDetector;

import tracking.InsiderHelper;

import util.DialogUtils;

public class MainActivity extends BaseActivity {
    /**
     * Menu item id of the current bottom tab; showFragment and showHome check that item, and
     * onBackPressed returns home whenever it is not R.id.home.
     */
    public int selectedTab;
    public BottomNavigationView bottomNavView;
    public HomeFragment homeFragment;
    public DrawerLayout drawerLayout;

    /**
     * Backing list for the drawer's RecyclerView: group headers with their item rows, then one
     * footer cell that refreshAccountItem adds last.
     */
    public final ItemAdapter menuAdapter = new ItemAdapter();

    @OnClick(R.id.back)
    public void backTapped() {
        // The drawer sits at Gravity.END, so every open check and close in this class targets that
        // edge.
        drawerLayout.closeDrawer(Gravity.END);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the fade pair replaces the default exit transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onBackPressed() {
        // drawerLayout stays null when onCreate took the rooted branch, hence this guard.
        if (drawerLayout != null) {
            if (drawerLayout.isDrawerOpen(Gravity.END)) {
                drawerLayout.closeDrawer(Gravity.END);
                return;
            }
        }
        // Back order: an open drawer closes first, any other tab then goes to home, and only from
        // home does the activity actually leave.
        if (selectedTab != R.id.home)
            showHome();
        else
            super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drawer);
        ButterKnife.bind(this);
        Insider.Instance.visitHomePage();
        selectedTab = R.id.home;
        AnalyticsLogger.trace();
        RootDetector.isRooted();
        AnalyticsLogger.trace();
        // A rooted device gets RootedActivity, and this activity finishes before any setup below
        // runs, leaving bottomNavView, drawerLayout and homeFragment null.
        if (RootDetector.isRooted()) {
            startActivity(new Intent(this, RootedActivity.class));
            finish();
        } else {
            bottomNavView = findViewById(R.id.bottom_nav_view);
            drawerLayout = findViewById(R.id.drawer_layout);

            NavigationView nv = findViewById(R.id.nav_view);
            DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) nv.getLayoutParams();
            // Setting the navigation view to the full screen width in pixels makes the open drawer
            // cover the whole screen.
            params.width = getResources().getDisplayMetrics().widthPixels;

            // The drawer toggle, synced to the drawer's state.
            ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open_menu, R.string.close_menu);
            mDrawerToggle.syncState();
            drawerLayout.addDrawerListener(new ViewClickListener(this));
            // Registered only after the drawer and bottom bar exist, since the event handlers
            // below use them.
            EventBus.getDefault().register(this);
            // MainMenuHandler serves as the remote config callback, the menu click listener and
            // the bottom nav listener, each as a separate instance.
            RemoteConfigFetcher.fetch(RemoteConfigType.VERSION, new MainMenuHandler(this));

            RecyclerView recyclerView = findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // The menu comes from a raw JSON resource; a null read leaves the list empty, so the
            // drawer shows only the footer.
            String json = DimensionUtils.readStream(getResources().openRawResource(R.raw.menu));
            ArrayList<Menu> list = new ArrayList<>();
            if (json != null) {
                list.addAll(Arrays.asList(new Gson().fromJson(json, Menu[].class)));
            }
            final RowAdapter adapter = RowAdapter.with(menuAdapter);
            adapter.itemClickListener = new MainMenuHandler(this);
            for (Menu menu : list) {
                MenuItemCell item = new MenuItemCell();
                // Group headers start expanded and carry the group itself as their menu item, and
                // one cell per child item follows each header.
                item.expanded = true;
                item.menuItem = menu.group;
                menuAdapter.add(item);
                for (Menu.MenuItem menuItem : menu.items) {
                    MenuItemCell cell = new MenuItemCell();
                    cell.menuItem = menuItem;
                    menuAdapter.add(cell);
                }
            }
            // Added after all menu rows so the footer sits last in the list.
            refreshAccountItem();
            recyclerView.setAdapter(adapter);
            ((TextView) findViewById(R.id.version)).setText("5.3.8 (167)");

            bottomNavView.setOnNavigationItemSelectedListener(new MainMenuHandler(this));
            // Reuses an existing instance; showFragment and showHome treat this field as the
            // fragment that lives in the container.
            if (homeFragment == null)
                homeFragment = new HomeFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction homeTransaction = fragmentManager.beginTransaction();
            homeTransaction.replace(R.id.container, homeFragment);
            homeTransaction.commit();

            // POST_NOTIFICATIONS is a runtime permission only from API 33; request code 101
            // identifies this request in any result callback.
            if (Build.VERSION.SDK_INT >= 33) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 101);
                }
            }

            if (app.user == null)
                InsiderHelper.initialize(this, null);
            Insider insider = Insider.Instance;
            insider.setGDPRConsent(true);
            // Geofence tracking starts only if fine location was already granted; this screen
            // never asks for it.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                insider.getCurrentUser().setLocationOptin(true);
                insider.startTrackingGeofence();
            }

            // The optional 'route' extra, matched ignoring case, picks a start point: 'mytrips'
            // and 'checkin' swap the fragment and set the tab, while 'services', 'campaigns' and
            // 'news' open activities on top of home, and any other value does nothing.
            String route = getIntent().getStringExtra("route");
            if (route != null) {
                AnalyticsLogger.trace();
                if (route.equalsIgnoreCase("mytrips")) {
                    selectedTab = R.id.booking;
                    // selectedTab is set before showFragment because that method checks the nav
                    // item for the current tab.
                    showFragment(new BookingSearchFragment());
                } else if (route.equalsIgnoreCase("checkin")) {
                    selectedTab = R.id.checkin;
                    showFragment(new CheckInSearchFragment());
                } else if (route.equalsIgnoreCase("services")) {
                    Intent intent = new Intent(this, PnrSurnameSearchActivity.class);
                    intent.putExtra("type", PnrSurnameSearchType.ANCILLARY);
                    startActivity(intent);
                } else if (route.equalsIgnoreCase("campaigns")) {
                    startActivity(new Intent(this, CampaignsActivity.class));
                } else if (route.equalsIgnoreCase("news")) {
                    startActivity(new Intent(this, NewsListActivity.class));
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Every subscriber here runs on the main thread because it touches views or fragments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final NavigateHomeEvent event) {
        showHome();
    }

    public void refreshAccountItem() {
        // Removes existing footer cells before a new one is built from the current login, language
        // and currency.
        for (int i = 0; i < menuAdapter.getAdapterItemCount(); i++) {
            if (menuAdapter.getAdapterItem(i) instanceof MenuFooterCell) {
                menuAdapter.removeItem(i);
            }
        }
        MenuFooterCell item = new MenuFooterCell();
        item.activity = this;
        // The subtitle shows the login only when signed in, otherwise it is empty; the title joins
        // language and currency symbol, for example "de - €".
        if (DialogUtils.isLoggedIn()) {
            item.subtitle = app.user.Login;
        } else {
            item.subtitle = "";
        }
        item.title = app.language + " - " + app.currency.symbol;
        menuAdapter.add(item);
    }

    public void openFaq() {
        App app = BaseActivity.app;
        // Picks the help page by app language, ignoring case, for de, tr, nl and pl; any other
        // language gets the default page.
        if (app.language.equalsIgnoreCase("de"))
            DialogUtils.openUrl(this, "https://www.airline.example/de/service-center/haufig-gestellte-fragen");
        else if (app.language.equalsIgnoreCase("tr"))
            DialogUtils.openUrl(this, "https://www.airline.example/tr/destek-merkezi/sikca-sorulan-sorular");
        else if (app.language.equalsIgnoreCase("nl"))
            DialogUtils.openUrl(this, "https://www.airline.example/nl/support-center/veelgestelde-vragen");
        else if (app.language.equalsIgnoreCase("pl"))
            DialogUtils.openUrl(this, "https://www.airline.example/pl/centrum-pomocy/najczesciej-zadawane-pytania");
        else
            DialogUtils.openUrl(this, "https://www.airline.example/support-center/frequently-asked-questions");
    }

    /**
     * Removes every fragment except the home instance and only hides home, then adds the new
     * fragment, so the container holds just the chosen fragment and a hidden home.
     */
    public void showFragment(AppBaseFragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        List<Fragment> fragments = fm.getFragments();
        FragmentTransaction transaction = fm.beginTransaction();
        if (fragments != null && fragments.size() > 0) {
            for (Fragment f : fragments) {
                if (f != null && f != homeFragment)
                    transaction.remove(f);
            }
        }
        // hide the home fragment
        Fragment home = homeFragment;
        // homeFragment stays attached but hidden, which keeps its state for showHome.
        transaction.hide(home);
        transaction.add(R.id.container, fragment);
        transaction.commit();
        // Checks the bottom item for selectedTab, which callers set before calling this.
        bottomNavView.getMenu().findItem(selectedTab).setChecked(true);
    }

    public void showHome() {
        if (homeFragment == null)
            homeFragment = new HomeFragment();
        // Unlocks the drawer so it can be opened from home whatever lock mode was set earlier.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // show the home fragment
        Fragment home = homeFragment;
        transaction.show(home);
        // show undoes the hide from showFragment, and replace removes the other fragments so
        // homeFragment is the container's only content.
        transaction.replace(R.id.container, homeFragment);
        transaction.commit();

        // Refreshes home content each time it is shown again.
        // (HomeFragment has no separate refresher: its onResume is what resets the home form and
        // shared search state, and showing a hidden fragment does not call it.)
        if (homeFragment.isAdded())
            homeFragment.onResume();

        // Resets the tab state and the checked item, then reports a home visit to the Insider SDK
        // as onCreate does.
        selectedTab = R.id.home;
        bottomNavView.getMenu().findItem(selectedTab).setChecked(true);
        Insider.Instance.visitHomePage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final CloseDrawerEvent event) {
        drawerLayout.closeDrawer(Gravity.END);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final BasketRefreshEvent event) {
        refreshAccountItem();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final RestartAppEvent event) {
        // true relaunches PrepareAppActivity in a cleared new task, dropping this and all other
        // activities; false only refreshes the footer.
        if (event.restart) {
            Intent intent = new Intent(getApplicationContext(), PrepareAppActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            refreshAccountItem();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeepLinkEvent event) {
        // Only the 'campaign' and 'news' kinds, matched ignoring case, open a detail screen with
        // the event's id; other kinds are ignored.
        if (event.kind.equalsIgnoreCase("campaign")) {
            Intent intent = new Intent(this, CampaignDetailActivity.class);
            intent.putExtra("id", event.id);
            startActivity(intent);
        } else if (event.kind.equalsIgnoreCase("news")) {
            Intent intent = new Intent(this, NewsDetailActivity.class);
            intent.putExtra("id", event.id);
            startActivity(intent);
        }
    }
}
