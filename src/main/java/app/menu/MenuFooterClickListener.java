/*
 * Handles clicks on the menu footer, with the action fixed at construction by which. Each click
 * reads the footer cell's activity and then does one of four things: opens the language and
 * currency screen, opens the FAQ, or opens a news page chosen by the app language. For any other
 * value it shows a logout confirmation when signed in, and the login screen otherwise. The cell's
 * activity must be set before a click arrives.
 */
package app.menu;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import base.BaseActivity;
import app.base.DismissClickListener;
import app.base.LogoutConfirmListener;

import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.ui.activities.LanguageAndCurrencyActivity;
import com.jalmevel.corendonairlines.ui.activities.MainActivity;
import com.jalmevel.corendonairlines.ui.activities.user.LoginActivity;

import dialogbuilder.BottomDialogBuilder;
import utils.DimensionUtils;
import util.DialogUtils;
import alert.AlertDialogParams;

public final class MenuFooterClickListener implements View.OnClickListener {

    /**
     * 0 opens language and currency, 1 the FAQ and 2 the news page; any other value, negatives
     * included, falls to the account action.
     */
    public final int which;
    public final MenuFooterCell cell;

    public MenuFooterClickListener(MenuFooterCell cell, int which) {
        this.which = which;
        this.cell = cell;
    }

    @Override
    public final void onClick(View v) {
        int which = this.which;
        MenuFooterCell cell = this.cell;
        switch (which) {
            case 0:
                Context ctx = cell.activity;
                Intent intent = new Intent(ctx, LanguageAndCurrencyActivity.class);
                ctx.startActivity(intent);
                return;
            case 1:
                cell.activity.openFaq();
                return;
            case 2:
                MainActivity act = cell.activity;
                App application = BaseActivity.app;
                // Codes are compared ignoring case, so "DE" and "de" pick the same page; any code
                // other than de, tr, nl or pl gets the default page.
                if (application.language.equalsIgnoreCase("de")) {
                    DialogUtils.openUrl(act, "https://www.airline.example/de/ueber-uns/meldungen");
                } else if (application.language.equalsIgnoreCase("tr")) {
                    DialogUtils.openUrl(act, "https://www.airline.example/tr/hakkimizda/haberler");
                } else if (application.language.equalsIgnoreCase("nl")) {
                    DialogUtils.openUrl(act, "https://www.airline.example/nl/over-ons/nieuws");
                } else if (application.language.equalsIgnoreCase("pl")) {
                    DialogUtils.openUrl(act, "https://www.airline.example/pl/o-nas/aktualnosci");
                } else {
                    DialogUtils.openUrl(act, "https://www.airline.example/about-us/news");
                }
                return;
            default:
                MainActivity act2 = cell.activity;
                // Signed-in users get a confirmation dialog rather than an immediate logout;
                // everyone else is sent to the login screen.
                if (DialogUtils.isLoggedIn()) {
                    BottomDialogBuilder dialog = new BottomDialogBuilder(act2);
                    dialog.setDialogTheme(3);
                    dialog.setCancelable(true);
                    dialog.setDimAmount(DimensionUtils.dpToPx(act2, 12));
                    String logout = act2.getString(R.string.log_out);
                    // Title and message go onto the builder's delegate, cast to AlertDialogParams,
                    // and are set before createDialog is called.
                    AlertDialogParams params = (AlertDialogParams) dialog.delegate;
                    params.title = logout;
                    String msg = act2.getString(R.string.are_you_sure_you_want_to_logout);
                    params.message = msg;
                    // Cancel is given a DismissClickListener and the log-out button a
                    // LogoutConfirmListener bound to the activity, both added before createDialog.
                    dialog.addButton(act2.getString(R.string.Cancel), act2.getResources().getColor(R.color.white), act2.getResources().getColor(R.color.cornflowerBlue), new DismissClickListener(0));
                    dialog.addButton(act2.getString(R.string.log_out), act2.getResources().getColor(R.color.charcoalGrey80), act2.getResources().getColor(R.color.charcoalGrey10), new LogoutConfirmListener(act2, 0));
                    dialog.createDialog();
                } else {
                    Intent loginIntent = new Intent(act2, LoginActivity.class);
                    act2.startActivity(loginIntent);
                }
                return;
        }
    }
}
