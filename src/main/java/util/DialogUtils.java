/*
 * Static helpers with no state of their own: openUrl starts a view intent, while isLoggedIn and
 * createAncillaryRequest read the user, currency and language from the App singleton.
 */
package util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryCreateBasketWithPnrRequest;

/**
 * Small helpers of the main screen and its menu: opening a web page and the login state.
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    /** Opens the address in the device's browser; says so when no browser is there. */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no app can open the address, it is shown in a long toast instead of the call
            // failing.
            Toast.makeText(context, url, Toast.LENGTH_LONG).show();
        }
    }

    /** Whether a user is logged in (App holds a user). */
    public static boolean isLoggedIn() {
        App app = App.getInstance();
        // Also guards against App not existing yet; no instance counts as logged out.
        return app != null && app.user != null;
    }

    /** The PNR-and-surname lookup body, in the app's currency and language. */
    public static AncillaryCreateBasketWithPnrRequest createAncillaryRequest(String reservationNumber, String lastName) {
        // Unlike isLoggedIn, there is no null check here: App and its currency must already exist,
        // or this throws a NullPointerException.
        App app = App.getInstance();
        AncillaryCreateBasketWithPnrRequest request = new AncillaryCreateBasketWithPnrRequest();
        request.ReferenceNumber = reservationNumber;
        request.Surname = lastName;
        request.CurrencyCode = app.currency.code;
        request.LanguageCode = app.language;
        return request;
    }
}
