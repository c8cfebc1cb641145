/*
 * Handles taps on the account dashboard rows. Only box items count; the row's type picks the
 * action through a switch map indexed by the type's ordinal. Web rows build a language-specific
 * page address. Logout goes through a bottom sheet, and only its confirm button clears the session
 * and posts the basket and login events.
 */
package listeners;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import adapter.AdapterItem;
import adapter.ItemClickListener;
import adapter.ViewHolderInfo;

import alert.BottomDialog;

import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.enums.ReservationDateFlag;
import com.jalmevel.corendonairlines.model.Dashboard;
import com.jalmevel.corendonairlines.ui.activities.dashboard.AccountDetailActivity;
import com.jalmevel.corendonairlines.ui.activities.dashboard.MyVouchersActivity;
import com.jalmevel.corendonairlines.ui.activities.dashboard.ReservationsActivity;
import com.jalmevel.corendonairlines.ui.fragments.DashboardFragment;
import com.jalmevel.corendonairlines.ui.fragments.DashboardRowTypeMap;
import com.useinsider.insider.Insider;

import dashboarditems.DashboardBoxItem;
import dialogbuilder.BottomDialogBuilder;
import events.BasketRefreshEvent;
import events.LoginEvent;

import org.greenrobot.eventbus.EventBus;

import utils.DialogUtils;
import utils.DimensionUtils;

/**
 * Row taps of the account dashboard: each row's DashboardRowType opens its screen (reservations,
 * vouchers, account details), a web page (contact form, flight irregularities, the retrieve page),
 * or asks to confirm the logout, which clears the stored user and rebuilds the account tab.
 */
public final class DashboardClickListener implements ItemClickListener {
    public final DashboardFragment fragment;

    public DashboardClickListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, ViewHolderInfo viewHolderInfo, AdapterItem item, int position) {
        // Taps on any other kind of row, such as headers, are ignored.
        if (!(item instanceof DashboardBoxItem)) {
            return;
        }
        Dashboard dashboard = ((DashboardBoxItem) item).dashboard;
        // requireActivity throws if the fragment is no longer attached, so a late tap cannot open
        // a screen without a host.
        android.content.Context context = fragment.requireActivity();
        // The map gives a small int for each DashboardRowType ordinal. A type the map leaves at 0
        // reaches default and does nothing.
        switch (DashboardRowTypeMap.$SwitchMap$com$islem$corendonairlines$enums$DashboardRowType[dashboard.type.ordinal()]) {
            case 1: {
                Intent intent = new Intent(context, ReservationsActivity.class);
                // The reservations screen reads this flag. ALL asks for every reservation rather
                // than one date range.
                intent.putExtra("flag", ReservationDateFlag.ALL);
                context.startActivity(intent);
                break;
            }
            case 2:
                context.startActivity(new Intent(context, MyVouchersActivity.class));
                break;
            case 3:
                DialogUtils.openUrl(context, page("manage-booking"));
                break;
            case 4:
                DialogUtils.openUrl(context, page("contact-form"));
                break;
            case 5:
                DialogUtils.openUrl(context, page("flight-irregularities"));
                break;
            case 6:
                context.startActivity(new Intent(context, AccountDetailActivity.class));
                break;
            case 7:
                confirmLogout(context);
                break;
            default:
                break;
        }
    }

    /** The airline site's page for the app language ("" for English, "/nl" and so on). */
    static String page(String path) {
        App app = App.getInstance();
        // The language is compared without case, and English gets no path segment. For example,
        // "NL" gives "/nl", so path "contact-form" becomes the site base followed by
        // "/nl/contact-form", while "en" or "EN" gives base plus "/contact-form".
        String lang = app.language.equalsIgnoreCase("en") ? "" : "/" + app.language.toLowerCase();
        return "https://www.airline.example" + lang + "/" + path;
    }

    void confirmLogout(android.content.Context context) {
        // The sheet is inflated without a parent, because the dialog, not a view tree, becomes its
        // container.
        View sheet = LayoutInflater.from(context).inflate(R.layout.default_popup, null);
        Button cancel = sheet.findViewById(R.id.cancel);
        Button submit = sheet.findViewById(R.id.submit);
        ((TextView) sheet.findViewById(R.id.title)).setText(context.getString(R.string.log_out));
        ((TextView) sheet.findViewById(R.id.subtitle)).setText(context.getString(R.string.are_you_sure_you_want_to_logout));
        BottomDialogBuilder builder = new BottomDialogBuilder(context);
        builder.setDialogTheme(3);
        builder.setCustomView(sheet);
        builder.setDimAmount(DimensionUtils.dpToPx(context, 12));
        builder.setCancelable(true);
        // The dialog is created before the button listeners are set, so both lambdas can capture
        // it and dismiss it.
        BottomDialog dialog = builder.createDialog();
        // Cancel only closes the sheet; the user stays logged in.
        cancel.setOnClickListener(v -> dialog.dismiss());
        // Logout order: close the sheet, clear the stored user, log out the Insider current user,
        // then post BasketRefreshEvent followed by LoginEvent so listeners rebuild for a
        // logged-out state.
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            App.getInstance().clearUserData();
            Insider.Instance.getCurrentUser().logout();
            EventBus.getDefault().post(new BasketRefreshEvent());
            EventBus.getDefault().post(new LoginEvent());
        });
    }
}
