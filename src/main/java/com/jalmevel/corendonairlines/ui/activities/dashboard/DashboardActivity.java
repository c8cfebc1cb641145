/*
 * Deprecated dashboard that lists six fixed menu rows in one adapter and, alongside them, sub-row
 * boxes for the selected menu row. selectRow is the single entry point: it opens a logout
 * confirmation sheet, starts the vouchers screen, or swaps the box items for a new selection.
 * selectedRowType remembers the last swapped selection so that repeated taps do nothing. onCreate
 * builds the menu and selects the first row, which fills the initial boxes, and a
 * BookingFinishedEvent on the default EventBus closes the screen while it is registered.
 */
package com.jalmevel.corendonairlines.ui.activities.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import adapter.ItemAdapter;

import listeners.SeatCellListener;

import alert.BottomDialog;

import base.BaseActivity;
import app.base.BaseActivity2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.enums.DashboardRowType;
import com.jalmevel.corendonairlines.model.Dashboard;

import dialogbuilder.BottomDialogBuilder;

import utils.DimensionUtils;

import events.BookingFinishedEvent;

import java.util.ArrayList;
import java.util.Iterator;

import app.handlers.ActionClickListener;
import app.handlers.DismissClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import adapter.RowAdapter;

import dashboarditems.DashboardBoxItem;
import dashboarditems.DashboardCellItem;

@Deprecated
public class DashboardActivity extends BaseActivity2 {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Holds both kinds of item: DashboardCellItem for menu rows and DashboardBoxItem for sub-rows.
     * removeSubRows tells them apart by type.
     */
    public final ItemAdapter rowAdapter = new ItemAdapter();
    /**
     * Menu rows in display order; DEFAULT_INDEX picks the row that is selected on create.
     */
    public final ArrayList dashboardRows = new ArrayList();
    /**
     * Starts as MyReservations, which differs from the first row's type Dashboard. The first
     * selectRow in onCreate therefore passes the equality check and builds boxes.
     */
    public DashboardRowType selectedRowType = DashboardRowType.MyReservations;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.userName)
    TextView userName;

    @OnClick(R.id.back)
    public void backTapped() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Dereferences app.user directly, so a user object must be present when this screen is
        // created.
        this.userName.setText(BaseActivity.app.user.FullName());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is wrapped so that row clicks reach a listener built with this activity.
        RowAdapter recyclerAdapter = RowAdapter.wrap(this.rowAdapter);
        recyclerAdapter.itemClickListener = new SeatCellListener(22, this);
        this.recyclerView.setAdapter(recyclerAdapter);

        Dashboard dashboard = new Dashboard();
        dashboard.type = DashboardRowType.Dashboard;
        dashboard.title = getString(R.string.Dashboard);
        this.dashboardRows.add(dashboard);

        Dashboard dashboard1 = new Dashboard();
        dashboard1.type = DashboardRowType.MyReservations;
        dashboard1.title = getString(R.string.my_reservations);
        this.dashboardRows.add(dashboard1);

        Dashboard dashboard7 = new Dashboard();
        dashboard7.type = DashboardRowType.MY_VOUCHERS;
        dashboard7.title = getString(R.string.My_vouchers);
        this.dashboardRows.add(dashboard7);

        Dashboard dashboard2 = new Dashboard();
        dashboard2.type = DashboardRowType.ACCOUNT_DETAILS;
        dashboard2.title = getString(R.string.account_details);
        this.dashboardRows.add(dashboard2);

        Dashboard dashboard3 = new Dashboard();
        dashboard3.type = DashboardRowType.FlightIrregularities;
        dashboard3.title = getString(R.string.flight_irregularities);
        this.dashboardRows.add(dashboard3);

        Dashboard dashboard4 = new Dashboard();
        dashboard4.type = DashboardRowType.Logout;
        dashboard4.title = getString(R.string.log_out);
        this.dashboardRows.add(dashboard4);

        // Each menu entry is wrapped in its own DashboardCellItem and added one at a time, in the
        // order built above.
        Iterator<Dashboard> iterator = this.dashboardRows.iterator();
        while (iterator.hasNext()) {
            DashboardCellItem rowItem = new DashboardCellItem();
            rowItem.dashboard = iterator.next();
            this.rowAdapter.addItems(new Object[]{rowItem});
        }
        selectRow((Dashboard) this.dashboardRows.get(DEFAULT_INDEX));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BookingFinishedEvent bookingFinishedEvent) {
        finish();
    }

    public final void removeSubRows() {
        ItemAdapter itemAdapter = this.rowAdapter;
        // Walks from the end so that removing an item never shifts the indexes still to be
        // visited. Going from the front, a box right after a removed one would be skipped.
        for (int i = itemAdapter.getItemCount() - 1; i >= 0; i--) {
            if (itemAdapter.getItem(i) instanceof DashboardBoxItem) {
                itemAdapter.removeItem(i);
            }
        }
    }

    public final void selectRow(Dashboard dashboard) {
        // Logout and MY_VOUCHERS act without touching selectedRowType or the boxes, so the current
        // boxes stay on screen.
        switch (dashboard.type) {
            case Logout:
                // The cancel and submit buttons are looked up before the dialog is built. Their
                // listeners are attached after createDialog because both need the dialog object.
                View bottomSheet = ((LayoutInflater) getSystemService("layout_inflater")).
                        inflate(R.layout.default_popup, null);
                Button time = bottomSheet.findViewById(R.id.cancel);
                Button submitButton = bottomSheet.findViewById(R.id.submit);
                TextView title = bottomSheet.findViewById(R.id.title);
                TextView subtitle = bottomSheet.findViewById(R.id.subtitle);
                title.setText(getString(R.string.log_out));
                subtitle.setText(getString(R.string.are_you_sure_you_want_to_logout));
                BottomDialogBuilder bottomSheetDialog = new BottomDialogBuilder(this);
                bottomSheetDialog.setDialogTheme(3);
                bottomSheetDialog.setCustomView(bottomSheet);
                bottomSheetDialog.setDimAmount(DimensionUtils.dpToPx(this, 12));
                bottomSheetDialog.setCancelable(true);
                BottomDialog dialog = bottomSheetDialog.createDialog();
                time.setOnClickListener(new DismissClickListener(dialog, 1));
                submitButton.setOnClickListener(new ActionClickListener(this, 1, dialog));
                return;
            case MY_VOUCHERS:
                startActivity(new Intent(this, MyVouchersActivity.class));
                return;
            default:
                // Re-selecting the current row returns early, so boxes are neither rebuilt nor
                // duplicated.
                if (this.selectedRowType == dashboard.type) {
                    return;
                }
                this.selectedRowType = dashboard.type;
                // The inner switch uses the enum's ordinal positions, so reordering
                // DashboardRowType changes which box set each row gets. Ordinals other than 0, 1,
                // 3 and 4 update selectedRowType but leave the adapter's boxes as they are.
                int i = dashboard.type.ordinal();
                ItemAdapter itemAdapter = this.rowAdapter;
                switch (i) {
                    case 0:
                        // Each case clears the old boxes first so that only the new set remains;
                        // this case adds four boxes.
                        removeSubRows();
                        Dashboard dashboard1 = new Dashboard();
                        dashboard1.type = DashboardRowType.UPCOMING_RESERVATIONS;
                        dashboard1.title = getString(R.string.upcoming_reservations);
                        dashboard1.subtitle = getString(R.string.find_all_of_the_information_relating_to_your_upcom);
                        DashboardBoxItem subRowItem1 = new DashboardBoxItem();
                        subRowItem1.dashboard = dashboard1;
                        itemAdapter.addItems(new Object[]{subRowItem1});
                        Dashboard dashboard2 = new Dashboard();
                        dashboard2.type = DashboardRowType.RETRIEVE_RESERVATIONS;
                        dashboard2.title = getString(R.string.retrieve_reservations);
                        dashboard2.subtitle = getString(R.string.retrieve_your_reservations_and_access_your_booking);
                        DashboardBoxItem subRowItem2 = new DashboardBoxItem();
                        subRowItem2.dashboard = dashboard2;
                        itemAdapter.addItems(new Object[]{subRowItem2});
                        Dashboard dashboard3 = new Dashboard();
                        dashboard3.type = DashboardRowType.CAMPAIGNS;
                        dashboard3.title = getString(R.string.Campaigns);
                        dashboard3.subtitle = getString(R.string.view_your_available_and_expired_campaigns);
                        DashboardBoxItem subRowItem3 = new DashboardBoxItem();
                        subRowItem3.dashboard = dashboard3;
                        itemAdapter.addItems(new Object[]{subRowItem3});
                        Dashboard dashboard4 = new Dashboard();
                        dashboard4.type = DashboardRowType.MY_PROFILE;
                        dashboard4.title = getString(R.string.profile_information);
                        dashboard4.subtitle = getString(R.string.view_your_profile_information_make_amendments_or_u);
                        DashboardBoxItem subRowItem4 = new DashboardBoxItem();
                        subRowItem4.dashboard = dashboard4;
                        itemAdapter.addItems(new Object[]{subRowItem4});
                        return;
                    case 1:
                        // Three boxes: upcoming, all, and retrieve reservations.
                        removeSubRows();
                        Dashboard dashboard5 = new Dashboard();
                        dashboard5.type = DashboardRowType.UPCOMING_RESERVATIONS;
                        dashboard5.title = getString(R.string.upcoming_reservations);
                        dashboard5.subtitle = getString(R.string.find_all_of_the_information_relating_to_your_upcom);
                        DashboardBoxItem subRowItem5 = new DashboardBoxItem();
                        subRowItem5.dashboard = dashboard5;
                        itemAdapter.addItems(new Object[]{subRowItem5});
                        Dashboard dashboard6 = new Dashboard();
                        dashboard6.type = DashboardRowType.ALL_RESERVATIONS;
                        dashboard6.title = getString(R.string.all_reservations);
                        dashboard6.subtitle = getString(R.string.view_all_of_your_upcoming_and_past_bookings_in_one);
                        DashboardBoxItem subRowItem6 = new DashboardBoxItem();
                        subRowItem6.dashboard = dashboard6;
                        itemAdapter.addItems(new Object[]{subRowItem6});
                        Dashboard dashboard7 = new Dashboard();
                        dashboard7.type = DashboardRowType.RETRIEVE_RESERVATIONS;
                        dashboard7.title = getString(R.string.retrieve_reservations);
                        dashboard7.subtitle = getString(R.string.retrieve_your_reservations_and_access_your_booking);
                        DashboardBoxItem subRowItem7 = new DashboardBoxItem();
                        subRowItem7.dashboard = dashboard7;
                        itemAdapter.addItems(new Object[]{subRowItem7});
                        return;
                    case 3:
                        // Two boxes: profile information and account management.
                        removeSubRows();
                        Dashboard dashboard8 = new Dashboard();
                        dashboard8.type = DashboardRowType.MY_PROFILE;
                        dashboard8.title = getString(R.string.profile_information);
                        dashboard8.subtitle = getString(R.string.view_your_profile_information_make_amendments_or_u);
                        DashboardBoxItem subRowItem8 = new DashboardBoxItem();
                        subRowItem8.dashboard = dashboard8;
                        itemAdapter.addItems(new Object[]{subRowItem8});
                        Dashboard dashboard9 = new Dashboard();
                        dashboard9.type = DashboardRowType.ACCOUNT_MANEGEMENT;
                        dashboard9.title = getString(R.string.account_management);
                        dashboard9.subtitle = getString(R.string.manage_your_log_in_details_and_change_your_passwor);
                        DashboardBoxItem subRowItem9 = new DashboardBoxItem();
                        subRowItem9.dashboard = dashboard9;
                        itemAdapter.addItems(new Object[]{subRowItem9});
                        return;
                    case 4:
                        // Two boxes: damaged and lost baggage, and flight irregularities.
                        removeSubRows();
                        Dashboard dashboard10 = new Dashboard();
                        dashboard10.type = DashboardRowType.DAMAGED_LOST_BAGGAGE;
                        dashboard10.title = getString(R.string.damaged_and_lost_baggage);
                        dashboard10.subtitle = getString(R.string.if_you_encounter_any_issues_with_your_baggage_on_y);
                        DashboardBoxItem subRowItem10 = new DashboardBoxItem();
                        subRowItem10.dashboard = dashboard10;
                        itemAdapter.addItems(new Object[]{subRowItem10});
                        Dashboard dashboard11 = new Dashboard();
                        dashboard11.type = DashboardRowType.FLIGHT_IRREGULARITIES;
                        dashboard11.title = getString(R.string.flight_irregularities);
                        dashboard11.subtitle = getString(R.string.delays_flight_time_changes_flight_cancellations_by);
                        DashboardBoxItem subRowItem11 = new DashboardBoxItem();
                        subRowItem11.dashboard = dashboard11;
                        itemAdapter.addItems(new Object[]{subRowItem11});
                        return;
                    default:
                        return;
                }
        }
    }
}
