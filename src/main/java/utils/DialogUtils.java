/*
 * Static UI and session helpers; many have alias names that only forward to the method that does
 * the work. Price text, alerts and passenger titles are built from resources. isNetworkAvailable
 * feeds showError, which chooses between the retry dialog and the generic error. The OTP and
 * restart helpers read and write the preferences file through DimensionUtils. Every dialog method
 * needs a Context that can show a window, such as an activity.
 */
package utils;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryCreateBasketWithPnrRequest;
import com.jalmevel.corendonairlines.model.bookingmodify.BookingProduct;

import org.joda.time.DateTime;

import util.DimensionUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The app's display helpers for prices and messages.
 */
public final class DialogUtils {
    private DialogUtils() {
    }

    /** The currency symbol, then the amount with two decimals, e.g. "€12.50". */
    public static String formatAmount(String currencySymbol, float amount) {
        return formatPrice(currencySymbol, amount);
    }

    public static String formatPrice(String currencySymbol, float amount) {
        // Uses the default locale, so the decimal mark may be a comma, for example "€12,50"; a
        // null symbol gives the number alone.
        return (currencySymbol == null ? "" : currencySymbol) + String.format("%.2f", amount);
    }

    public static void showInfoDialog(Context context, String title, String message) {
        showAlert(context, title, message);
    }

    public static void showTitledAlert(Context context, String title, String message) {
        showAlert(context, title, message);
    }

    /** A plain alert with a title, a message and an OK button. */
    public static void showAlert(Context context, String title, String message) {
        // A null listener on the OK button only dismisses the dialog.
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /** Same as showAlert(context, title, message); the name some callers use. */
    public static void showMessage(Context context, String title, String message) {
        showAlert(context, title, message);
    }

    public static void showWarning(Context context, String message) {
        showMessageDialog(context, message);
    }

    /** A plain alert with a message only. */
    public static void showMessageDialog(Context context, String message) {
        showAlert(context, "", message);
    }


    public static void setPassengerName(Context context, TextView titleView, String passengerType, String fullname) {
        setPassengerTitle(context, titleView, passengerType, fullname);
    }

    /** "Mr", "Mrs" and "Chd" titles get their own format; any other title the infant one. */
    public static void setPassengerTitle(Context context, TextView titleView, String passengerType, String fullname) {
        // passengerType must not be null, or equalsIgnoreCase throws; matching ignores case, so
        // "MRS" uses Mrs_fullname.
        if (passengerType.equalsIgnoreCase("mr")) {
            titleView.setText(String.format(context.getString(R.string.Mr_fullname), fullname));
        } else if (passengerType.equalsIgnoreCase("mrs")) {
            titleView.setText(String.format(context.getString(R.string.Mrs_fullname), fullname));
        } else if (passengerType.equalsIgnoreCase("chd")) {
            titleView.setText(String.format(context.getString(R.string.Chd_fullname), fullname));
        } else {
            titleView.setText(String.format(context.getString(R.string.Inf_fullname), fullname));
        }
    }


    /** Only the active network counts; a missing ConnectivityManager counts as offline. */
    public static boolean isNetworkAvailable(Context context) {
        // A connected active network says nothing about whether a server can actually be reached.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /** The offline alert: its retry button runs retry again. */
    public static void showRetryDialog(Context context, String message, Runnable retry) {
        // With setCancelable(false), Try again is the only way out; neither back nor a tap outside
        // closes the dialog.
        new AlertDialog.Builder(context).setTitle(R.string.Error)
                .setMessage(message != null ? message : context.getString(R.string.Something_went_wrong_Please_try_again_))
                .setCancelable(false)
                .setPositiveButton(R.string.Try_again, (dialog, which) -> retry.run()).show();
    }


    public static HashMap<Integer, String> findInfant(String travelerName, ArrayList<BookingProduct> productList) {
        return findInfantNameMap(travelerName, productList);
    }

    /**
     * The infant on this adult's lap: the infant product whose parent is the adult's name less its
     * last word, mapped from its product id to its name less the first and last words; null when
     * there is none.
     */
    public static HashMap<Integer, String> findInfantNameMap(String travelerName, ArrayList<BookingProduct> productList) {
        // As an example, travelerName "First Middle Last" gives the parent key "First Middle", and
        // an infant product with that parent and PassengerInformation "Title Given Last" maps its
        // BookingProductId to "Given".
        String[] parts = travelerName.split(" ");
        String parentInfantSurname = "";
        // Joins every word but the last; a one-word name gives an empty key, which then matches
        // only a product whose parent text is empty.
        for (int i = 0; i < parts.length - 1; i++) {
            parentInfantSurname += " " + parts[i];
        }
        parentInfantSurname = parentInfantSurname.trim();
        for (BookingProduct bookingProduct : productList) {
            // Only products with TravellerType 3 and an exact, case-sensitive parent match count,
            // and the first match wins.
            if (bookingProduct.TravellerType == 3 && parentInfantSurname.equals(bookingProduct.ParentPassengerInformation)) {
                String[] splitInfantName = bookingProduct.PassengerInformation.split(" ");
                String infantName = "";
                // Skips the first and the last word; with fewer than three words the name comes
                // out empty.
                for (int i = 1; i < splitInfantName.length - 1; i++) {
                    infantName += " " + splitInfantName[i];
                }
                HashMap<Integer, String> passengerInfantMap = new HashMap<>();
                passengerInfantMap.put(bookingProduct.BookingProductId, infantName.trim());
                return passengerInfantMap;
            }
        }
        // Returns null rather than an empty map when nothing matches, so callers must check for
        // it.
        return null;
    }

    public static void showErrorDialog(Context context, Throwable throwable, Runnable retry) {
        showError(context, throwable, retry);
    }

    /**
     * A failed request: offline gets the retry alert; otherwise the generic error text, with a
     * Try again button when retry is given.
     */
    public static void showError(Context context, Throwable throwable, Runnable retry) {
        // The retry dialog appears only when offline and a retry exists; offline without a retry
        // falls through to the plain error. throwable is never read.
        if (!isNetworkAvailable(context) && retry != null) {
            showRetryDialog(context, null, retry);
            return;
        }
        // The message is always the generic text, whatever the throwable says.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(R.string.Error)
                .setMessage(R.string.Something_went_wrong_Please_try_again_);
        if (retry != null) {
            builder.setPositiveButton(R.string.Try_again, (dialog, which) -> retry.run());
        } else {
            builder.setPositiveButton(android.R.string.ok, null);
        }
        builder.show();
    }

    /** A plain alert with a message under the error title. */
    public static void showAlert(Context context, String message) {
        // This two-argument overload supplies the Error title and calls the three-argument
        // showAlert.
        showAlert(context, context.getString(R.string.Error), message);
    }

    /**
     * Remembers until when an OTP just requested blocks a new request: two minutes from time, in
     * milliseconds, under "otp_expire_date" in the app's preferences.
     */
    public static void saveOtpRequestDate(Context context, DateTime time) {
        try {
            // Stored as epoch milliseconds in text: a request at 10:00:00 stores the milliseconds
            // of 10:02:00, so readers must parse the value as a long.
            DimensionUtils.store(context, "otp_expire_date", String.valueOf(time.plusSeconds(120).getMillis()));
        } catch (Exception e) {
            // A failed save is only logged and the caller is not told, so after a failure no block
            // is stored.
            android.util.Log.e("DialogUtils", "otp date not saved", e);
        }
    }

    /** Same as saveOtpRequestDate; the name some callers use. */
    public static void saveOtpSentTime(Context context, DateTime time) {
        saveOtpRequestDate(context, time);
    }

    /** Gives the analytics user the email address, with whether the user agreed to be contacted. */
    public static void setUserEmail(String email, boolean optIn) {
        com.useinsider.insider.Insider.Instance.getCurrentUser().setUserEmail(email, optIn);
    }

    /** Gives the analytics user the phone number, with whether the user agreed to be contacted. */
    public static void setUserPhone(String phone, boolean optIn) {
        com.useinsider.insider.Insider.Instance.getCurrentUser().setUserPhone(phone, optIn);
    }

    /**
     * True when a signed-in screen finds nobody signed in any more (no stored login, as after a
     * logout or when the process came back without one), so the app should start again.
     */
    public static boolean needsRestart(Context context, Object unused) {
        return shouldRestart(context, unused);
    }

    public static boolean hasPendingAction(Context context, Object unused) {
        return shouldRestart(context, unused);
    }

    public static boolean isSessionExpired(Context context, Object unused) {
        return shouldRestart(context, unused);
    }

    public static boolean shouldRestart(Context context, Object unused) {
        // A restart is needed when the "email" preference is absent or empty; the second argument
        // is ignored, and only the stored e-mail is checked, not a password or token.
        return DimensionUtils.getString(context, "email", "").isEmpty();
    }

    /** Opens a web address in the browser; an address nothing can open is ignored. */
    public static void openUrl(Context context, String url) {
        try {
            context.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)));
        } catch (android.content.ActivityNotFoundException e) {
            // Unlike util.DialogUtils.openUrl, a missing browser is only logged here, and the user
            // sees nothing.
            android.util.Log.e("DialogUtils", "no app for " + url);
        }
    }

    /** True when the server sent a user without a login name. */
    public static boolean isLoginEmpty(Context context, String login) {
        // A whitespace-only login counts as empty, so "  " gives true; context is not used.
        return login == null || login.trim().isEmpty();
    }
}
