/*
 * One click listener serves many different buttons. The constructor stores a kind number, a target
 * and a payload, and onClick switches on kind to cast the target and payload to the types that
 * branch expects and then call into them. Most branches treat the payload as a BottomDialog,
 * dismiss it and then call a method on the target activity. Other branches launch an activity,
 * open a campaign URL or toggle the half-deposit option on the passengers screen. Callers must
 * pair each kind with matching target and payload types, because a mismatch throws
 * ClassCastException at click time.
 */
package app.handlers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.RadioButton;

import base.BaseActivity;
import app.cells.ButtonRow;
import campaigns.CampaignItem;
import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.SimpleItem;
import com.jalmevel.corendonairlines.model.bookingmodify.CancelBookingRequest;
import com.jalmevel.corendonairlines.model.checkin.CheckInRow;
import com.jalmevel.corendonairlines.model.flight.FlightRoute;
import com.jalmevel.corendonairlines.model.flight.FlightRouteKeyValue;
import com.jalmevel.corendonairlines.ui.activities.booking.BookingModifyActivity;
import com.jalmevel.corendonairlines.ui.activities.booking.FlightChangeActivity;
import com.jalmevel.corendonairlines.ui.activities.dashboard.DashboardActivity;
import com.jalmevel.corendonairlines.ui.activities.passengers.Passengers;
import com.jalmevel.corendonairlines.ui.activities.payment.PaymentActivity;
import com.jalmevel.corendonairlines.ui.activities.searchflight.FlightDetails;
import com.jalmevel.corendonairlines.ui.activities.searchflight.SearchResultActivity;
import com.jalmevel.corendonairlines.ui.activities.searchflight.SelectAirport;
import com.jalmevel.corendonairlines.ui.activities.services.ServicesActivity;
import com.jalmevel.corendonairlines.ui.activities.user.LoginActivity;
import com.jalmevel.corendonairlines.ui.cells.SBMTravellerCell4TicketSafe$ViewHolder;
import com.jalmevel.corendonairlines.ui.cells.SBMTravellerTicketSafeCell;
import com.jalmevel.corendonairlines.ui.cells.UnselectedFlightCell;
import com.jalmevel.corendonairlines.ui.cells.checkin.CheckInPnrCell;
import com.jalmevel.corendonairlines.ui.cells.passengers.HalfDepositCell$ViewHolder;
import com.jalmevel.corendonairlines.ui.fragments.DashboardFragment;
import com.useinsider.insider.Insider;

import passengeritems.DepositRow;
import adapter.ItemAdapter;

import androidx.fragment.app.Fragment;
import androidx.core.app.ActivityCompat;

import events.BasketRefreshEvent;

import rows.FlightSelectRow;

import tasks.DelayedActivityTask;

import alert.BottomDialog;

import app.util.DialogUtils;
import org.greenrobot.eventbus.EventBus;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 11 have their own cases, and every other value,
     * including negatives, falls to the dashboard fragment branch.
     */
    public final int kind;
    public final Object payload;
    public final Object target;

    /**
     * The argument order is target, kind, payload, which differs from the field order. Nothing is
     * checked here, so a wrong type only shows up when the view is clicked.
     */
    public ActionClickListener(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                BookingModifyActivity activity = (BookingModifyActivity) this.target;
                BottomDialog dialog = (BottomDialog) this.payload;
                dialog.dismiss();
                activity.cancelBooking();
                return;
            }
            case 1: {
                DashboardActivity activity = (DashboardActivity) this.target;
                BottomDialog dialog = (BottomDialog) this.payload;
                // Sign-out happens in this order: local user data is cleared, a BasketRefreshEvent
                // is posted to EventBus subscribers, and the current Insider user is logged out.
                BaseActivity.app.clearUserData();
                EventBus.getDefault().post(new BasketRefreshEvent());
                Insider.Instance.getCurrentUser().logout();
                dialog.dismiss();
                // new Handler() binds to the current thread's looper, which is the main thread
                // during a click, so the kind 22 task runs there 250 ms after the dialog is
                // dismissed.
                new Handler().postDelayed(new DelayedActivityTask(22, activity), 250L);
                return;
            }
            case 2:
                ((PaymentActivity) this.target).selectPaymentOption((RadioButton) this.payload);
                return;
            case 3: {
                SearchResultActivity activity = (SearchResultActivity) this.target;
                BottomDialog dialog = (BottomDialog) this.payload;
                dialog.dismiss();
                activity.openPassengers();
                return;
            }
            case 4: {
                SelectAirport airport = (SelectAirport) this.target;
                BottomDialog dialog = (BottomDialog) this.payload;
                dialog.dismiss();
                // The permission result is delivered to the activity's onRequestPermissionsResult
                // with request code 100.
                ActivityCompat.requestPermissions(airport, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 100);
                return;
            }
            case 5: {
                ServicesActivity activity = (ServicesActivity) this.target;
                BottomDialog dialog = (BottomDialog) this.payload;
                // flag is set before the dialog closes and before selectItem, so selectItem
                // already sees it. The item built here carries id 3 and is enabled.
                activity.flag = true;
                dialog.dismiss();
                SimpleItem item = new SimpleItem();
                item.id = 3;
                item.enable = true;
                activity.selectItem(item);
                return;
            }
            case 6: {
                UnselectedFlightCell cell = (UnselectedFlightCell) this.target;
                Context context = (SearchResultActivity) this.payload;
                // The cell's item must be a FlightRouteKeyValue. Its key route and the cell's
                // flightIndex go to FlightDetails as the "route" and "way" extras.
                FlightRoute key = ((FlightRouteKeyValue) cell.getItem()).key;
                int way = cell.flightIndex;
                Intent intent = new Intent(context, FlightDetails.class);
                intent.putExtra("route", key);
                intent.putExtra("way", way);
                context.startActivity(intent);
                return;
            }
            case 7:
                SBMTravellerTicketSafeCell.handleClick((SBMTravellerTicketSafeCell) this.target,
                        (SBMTravellerCell4TicketSafe$ViewHolder) this.payload);
                return;
            case 8: {
                Context context = (Context) this.target;
                CampaignItem item = (CampaignItem) this.payload;
                App app = App.getInstance();
                // The campaign URL is built from the app language in lower case, so a language of
                // "EN" is passed as "en".
                DialogUtils.openUrl(context, item.campaign.url(app.language.toLowerCase()));
                return;
            }
            case 9: {
                FlightSelectRow row = (FlightSelectRow) this.target;
                Context context = (Context) this.payload;
                // A disabled row ignores the tap. The payload context must be a
                // FlightChangeActivity.
                if (!row.disabled) {
                    ((FlightChangeActivity) context).selectLine(row);
                }
                return;
            }
            case 10: {
                CheckInPnrCell cell = (CheckInPnrCell) this.target;
                CheckInRow row = (CheckInRow) this.payload;
                // Toggles the flight at the row's flightIndex in the activity the cell holds.
                cell.activity.toggleFlight(row.flightIndex);
                return;
            }
            case 11: {
                HalfDepositCell$ViewHolder holder = (HalfDepositCell$ViewHolder) this.target;
                DepositRow item = (DepositRow) this.payload;
                // Half deposit needs a signed-in user
                if (App.getInstance().user == null) {
                    // Without a user, the login screen opens and the deposit state is left
                    // unchanged.
                    Context context = item.activity;
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    // used ^= true flips the flag and passes the new value on. For example, false
                    // becomes true, the holder shows the deposit as taken, and the page flag then
                    // copies it.
                    holder.updateTakeAdvantageState(item.used ^= true);
                    Passengers passengers = item.activity;
                    passengers.depositSelected = item.used;
                    passengers.updateItems();
                    ItemAdapter adapter = passengers.itemList;
                    // The last adapter item is assumed to be a ButtonRow. Its title becomes
                    // Payment when the deposit is selected and Service otherwise, and an empty
                    // list gives index -1.
                    int last = adapter.getAdapterItemCount() - 1;
                    ButtonRow row = (ButtonRow) adapter.getAdapterItem(last);
                    if (passengers.depositSelected) {
                        row.title = passengers.getString(R.string.Payment);
                    } else {
                        row.title = passengers.getString(R.string.Service);
                    }
                    // Only that last position is refreshed, so the new title appears without
                    // rebinding the whole list.
                    passengers.adapter.notifyAdapterItemChanged(last);
                }
                return;
            }
            default: {
                // Reached for every kind above 11 or below 0. The fragment's host activity must be
                // a BaseActivity.
                Fragment fragment = (DashboardFragment) this.target;
                BottomDialog dialog = (BottomDialog) this.payload;
                dialog.dismiss();
                ((BaseActivity) fragment.requireActivity()).confirmAction();
                return;
            }
        }
    }
}
