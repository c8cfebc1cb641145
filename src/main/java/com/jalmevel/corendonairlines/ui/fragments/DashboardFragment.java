/*
 * Builds the user dashboard: onCreateView greets the user by full name and sets up the
 * RecyclerView with a linear layout and a RowAdapter over dashboardItems. It then appends seven
 * fixed rows, each a DashboardBoxItem wrapping a Dashboard with icon, row type, title and
 * subtitle. Row taps go to a DashboardClickListener holding this fragment. onResume tags a profile
 * page-view event and asks the BaseActivity host to restart the app when DialogUtils.needsRestart
 * says so.
 */
package com.jalmevel.corendonairlines.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.enums.DashboardRowType;
import com.jalmevel.corendonairlines.model.Dashboard;
import com.useinsider.insider.Insider;

import java.util.ArrayList;

import adapter.RowAdapter;
import base.BaseActivity;
import adapter.ItemAdapter;
import utils.DialogUtils;
import dashboarditems.DashboardBoxItem;
import listeners.DashboardClickListener;

public class DashboardFragment extends AppBaseFragment {
  public static final int defaultIndex = 0;
  /**
   * Created once per fragment instance; onCreateView adds its seven rows on every call and never
   * clears the list first.
   */
  public final ItemAdapter dashboardItems;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.userName)
  TextView userName;
  public DashboardFragment() {
    new ArrayList();
    dashboardItems = new ItemAdapter();
  }

  @Override
  public final void onResume() {
    super.onResume();
    Insider.Instance.tagEvent("profile_page_view").build();
    // needsRestart is called with the activity and null; when it returns true, the host must be a
    // BaseActivity or the cast throws.
    if (DialogUtils.needsRestart(this.requireActivity(), null))
      ((BaseActivity) requireActivity()).restartApp();
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Dashboard db;
    DashboardBoxItem row;
    View v = inflater.inflate(R.layout.fragment_dashboard, container, false);
    ButterKnife.bind(this, v);
    // app.user must be set before the view is created, since FullName is called on it; the
    // greeting is the localized Hello, a space, then the name.
    userName.setText(getString(R.string.Hello) + ' ' + app.user.FullName());
    requireActivity();
    RecyclerView.LayoutManager recyclerLayoutManager = new LinearLayoutManager(requireActivity());
    recyclerView.setLayoutManager(recyclerLayoutManager);
    // The adapter wraps the same dashboardItems instance that the rows below are added to, so no
    // separate hand-off of the list is needed.
    RowAdapter adapter = RowAdapter.with(dashboardItems);
    adapter.itemClickListener = new DashboardClickListener(this);
    recyclerView.setAdapter(adapter);
    // Rows are appended in this order: reservations, vouchers, retrieve, contact form,
    // irregularities, account details, log out, each with its own Dashboard and DashboardBoxItem
    // object.
    db = new Dashboard();
    db.leftIcon = R.drawable.ic_db_flight;
    db.type = DashboardRowType.ALL_RESERVATIONS;
    db.title = getString(R.string.my_reservations);
    db.subtitle = getString(R.string.find_all_of_the_information_relating_to_your_upcom);
    row = new DashboardBoxItem();
    row.dashboard = db;
    dashboardItems.add(row);
    db = new Dashboard();
    db.leftIcon = R.drawable.ic_db_voucher;
    db.type = DashboardRowType.MY_VOUCHERS;
    db.title = getString(R.string.My_vouchers);
    db.subtitle = getString(R.string.Find_all_of_the_details_related_with_your_vouchers_waiting_to_be_used_on_the_payment_step);
    row = new DashboardBoxItem();
    row.dashboard = db;
    dashboardItems.add(row);
    db = new Dashboard();
    db.leftIcon = R.drawable.ic_db_retrieve;
    db.type = DashboardRowType.RETRIEVE_RESERVATIONS;
    db.title = getString(R.string.retrieve_reservations);
    db.subtitle = getString(R.string.retrieve_your_reservations_and_access_your_booking);
    row = new DashboardBoxItem();
    row.dashboard = db;
    dashboardItems.add(row);
    db = new Dashboard();
    db.leftIcon = R.drawable.ic_db_form;
    db.type = DashboardRowType.CONTACT_FORM;
    db.title = getString(R.string.Customer_contact_form);
    db.subtitle = getString(R.string.Find_all_the_details_about_your_requests_feedback);
    row = new DashboardBoxItem();
    row.dashboard = db;
    dashboardItems.add(row);
    db = new Dashboard();
    // Reuses the flight icon of the reservations row.
    db.leftIcon = R.drawable.ic_db_flight;
    db.type = DashboardRowType.FLIGHT_IRREGULARITIES;
    db.title = getString(R.string.flight_irregularities);
    db.subtitle = getString(R.string.delays_flight_time_changes_flight_cancellations_by);
    row = new DashboardBoxItem();
    row.dashboard = db;
    dashboardItems.add(row);
    db = new Dashboard();
    db.leftIcon = R.drawable.ic_db_user;
    db.type = DashboardRowType.ACCOUNT_DETAILS;
    db.title = getString(R.string.account_details);
    db.subtitle = getString(R.string.manage_your_log_in_details_and_change_your_passwor);
    row = new DashboardBoxItem();
    row.dashboard = db;
    dashboardItems.add(row);
    db = new Dashboard();
    db.leftIcon = R.drawable.ic_db_logout;
    db.type = DashboardRowType.LOGOUT;
    db.title = getString(R.string.log_out);
    // Log out gets an empty subtitle rather than null.
    db.subtitle = "";
    row = new DashboardBoxItem();
    row.dashboard = db;
    dashboardItems.add(row);
    return v;
  }
}
