/*
 * One class that plays three roles: an Insider callback, a list item click listener and an RxJava
 * error consumer. The kind field picks the case each call handles, and the owner is cast to the
 * type that case needs. Each entry point returns early, or does nothing, for kinds it does not
 * handle.
 */
package listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.useinsider.insider.InsiderCallback;
import com.useinsider.insider.InsiderCallbackType;

import org.json.JSONObject;

import adapter.AdapterItem;
import adapter.ItemClickListener;
import adapter.RowAdapter;
import adapter.ViewHolderInfo;

import events.AirportSelectedEvent;
import com.jalmevel.corendonairlines.ui.activities.services.BaggagesListActivity;

import org.greenrobot.eventbus.EventBus;

import wa.AirportCell;

import items.VoucherCellItem;
import dashboarditems.DashboardCellItem;
import com.jalmevel.corendonairlines.ui.activities.dashboard.DashboardActivity;

import android.view.View;

import io.reactivex.functions.Consumer;

import com.jalmevel.corendonairlines.ui.activities.searchflight.MonthlyPricesActivity;
import com.jalmevel.corendonairlines.ui.fragments.CheckInSearchFragment;

/**
 * One listener class shared by several screens; kind says which owner it serves and so which
 * callback does the work:
 * 19 - the Insider callback that App registers (owner: the App). A push opened or an in-app
 *      button with a link restarts the app at its launcher screen, which prepares the session and
 *      maps the link to a main-screen route.
 * Other kinds are made by screens for their lists and error handlers (21 BookingModifyActivity,
 * 22 DashboardActivity, 23 MyVouchersActivity's row adapter, 24 MonthlyPricesActivity's error
 * consumer, 25 SelectAirport, 26 BaggagesListActivity, 28 CheckInSearchFragment); each is added
 * here, with the interface its caller needs, once that screen compiles.
 */
public final class SeatCellListener implements InsiderCallback, ItemClickListener, Consumer {
    /**
     * Fixed when the listener is made; each method checks it before casting owner.
     */
    public final int kind;
    /**
     * Its real type depends on kind: the App, an activity, a fragment or a RowAdapter. A wrong
     * pairing throws ClassCastException at the cast.
     */
    public final Object owner;

    public SeatCellListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void doAction(JSONObject data, InsiderCallbackType callbackType) {
        // Only kind 19 handles SDK callbacks. Instances of other kinds ignore them.
        if (this.kind != 19) {
            return;
        }
        // The owner must be a Context to start an activity; for kind 19 it is the App.
        Context context = (Context) this.owner;
        String link = deepLink(data);
        switch (callbackType) {
            case NOTIFICATION_OPEN:
                // The notification opens the splash screen, which does nothing by itself, so the
                // app is always started from the launcher, with the link when the push has one.
                openApp(context, link);
                return;
            case INAPP_BUTTON_CLICK:
                // A button without a link only closes the message.
                if (link != null) {
                    openApp(context, link);
                }
                return;
            default:
                // Every other callback type is only logged, under the "Insider" tag.
                Log.d("Insider", callbackType + " " + data);
        }
    }

    /**
     * Kind 25, the airport list: a tapped airport row is sent to the search form as an
     * AirportSelectedEvent for the field the list was opened for (the list's "way" extra, 1 when
     * absent), and the list closes. Country header rows do nothing.
     */
    @Override
    public final void onItemClick(View view, ViewHolderInfo viewHolderInfo, AdapterItem item, int position) {
        // Kind 23, the account's voucher list (owner: its RowAdapter): a tapped voucher card opens
        // or closes its transaction lines.
        // Kind 22, the old dashboard (owner: the screen): a tapped menu row selects its sub-rows.
        if (this.kind == 22) {
            // Taps on any other item type are ignored for this kind.
            if (item instanceof DashboardCellItem) {
                ((DashboardActivity) this.owner).selectRow(((DashboardCellItem) item).dashboard);
            }
            return;
        }
        if (this.kind == 23) {
            if (item instanceof VoucherCellItem) {
                VoucherCellItem card = (VoucherCellItem) item;
                // Only the flag changes here; rebinding this one position draws the card in its
                // new state.
                card.expanded = !card.expanded;
                ((RowAdapter) this.owner).notifyAdapterItemChanged(position);
            }
            return;
        }
        // Kind 26, the baggage list: a tapped row toggles the cabin bag (the screen acts on its
        // CBBE row only).
        if (this.kind == 26) {
            // The static helper gets the screen, the item and the position, and decides on its own
            // whether the row applies.
            BaggagesListActivity.toggleCabinBaggage((BaggagesListActivity) this.owner, item, position);
            return;
        }
        // Kinds with no branch above, and rows that are not airports (such as headers), end here.
        if (this.kind != 25 || !(item instanceof AirportCell)) {
            return;
        }
        Activity activity = (Activity) this.owner;
        AirportSelectedEvent event = new AirportSelectedEvent();
        // The field the list was opened for. It falls back to 1 when the extra is missing.
        event.index = activity.getIntent().getIntExtra("way", 1);
        event.airport = ((AirportCell) item).airport;
        EventBus.getDefault().post(event);
        // The list closes after posting, so the event is already delivered or queued when the
        // screen goes away.
        activity.finish();
    }

    /**
     * Error consumers: kind 24, the monthly prices screen (owner: the screen), shows its load error;
     * kind 28, the check-in search (owner: the fragment), shows its lookup error.
     */
    @Override
    public final void accept(Object error) {
        // The error is cast to Throwable for kind 24. Every other kind not listed is ignored.
        if (this.kind == 24) {
            MonthlyPricesActivity.showLoadError((MonthlyPricesActivity) this.owner, (Throwable) error);
        } else if (this.kind == 28) {
            ((CheckInSearchFragment) this.owner).onCheckInError();
        }
    }

    /** The link of a push or button payload: "deep_link", else "url"; null when neither is set. */
    static String deepLink(JSONObject data) {
        if (data == null) {
            return null;
        }
        // optString falls back to an empty string, so a missing key and an empty value both count
        // as absent. For example, {"deep_link":"", "url":"x"} gives "x".
        String link = data.optString("deep_link", "");
        if (link.isEmpty()) {
            link = data.optString("url", "");
        }
        return link.isEmpty() ? null : link;
    }

    static void openApp(Context context, String link) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // A package with no launcher entry gets no intent, and the tap is then dropped.
        if (intent == null) {
            return;
        }
        // NEW_TASK lets a non-activity context such as the App start the screen. CLEAR_TASK drops
        // the existing screens, so the launcher screen becomes the only one in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (link != null) {
            // The link travels as the intent's data; without one, the launcher screen opens plain.
            intent.setData(Uri.parse(link));
        }
        context.startActivity(intent);
    }
}
