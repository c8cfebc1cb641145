/*
 * Bridges app objects to the Insider SDK's current user and product types. initialize, with its
 * alias syncUser, logs the SDK user in or out from the app's User, and toProduct, with its two
 * aliases, builds an InsiderProduct id from a searched flight. No state is kept here; each call
 * goes straight to Insider.Instance, and context is never read.
 */
package tracking;

import android.content.Context;

import com.jalmevel.corendonairlines.model.flight.FlightInfo;
import com.jalmevel.corendonairlines.model.flight.FlightRouteKeyValue;
import com.jalmevel.corendonairlines.model.user.User;
import com.useinsider.insider.Insider;
import com.useinsider.insider.InsiderIdentifiers;
import com.useinsider.insider.InsiderProduct;

/**
 * Ties the messaging SDK's current user to the app's user: a logged-in user is identified by
 * e-mail, phone and id; without one the SDK's user is logged out (anonymous).
 */
public final class InsiderHelper {

    private InsiderHelper() {
    }

    /** Same as initialize; the name some callers use. */
    public static void syncUser(Context context, User user) {
        initialize(context, user);
    }

    public static void initialize(Context context, User user) {
        if (user == null) {
            // Logging out when there is no app user keeps an earlier user's identity from staying
            // attached to the SDK.
            Insider.Instance.getCurrentUser().logout();
            return;
        }
        InsiderIdentifiers identifiers = new InsiderIdentifiers();
        // User.Id is turned into text for the SDK, and Login is sent as the e-mail address.
        identifiers.addEmail(user.Login).addPhoneNumber(user.PhoneNumber).addUserID(String.valueOf(user.Id));
        Insider.Instance.getCurrentUser().login(identifiers);
    }

    public static InsiderProduct createProduct(Context context, FlightRouteKeyValue flight, int fareIndex) {
        return toProduct(context, flight, fareIndex);
    }

    public static InsiderProduct toInsiderProduct(Context context, FlightRouteKeyValue flight, int fareIndex) {
        return toProduct(context, flight, fareIndex);
    }

    /**
     * The SDK product for one flight of a search and the fare chosen on it: the id joins airline,
     * flight number, date and fare code, for example "XC1234-2024-05-01-ECO". A fare index outside
     * the flight's fares (no fare chosen yet) leaves the fare code out.
     */
    public static InsiderProduct toProduct(Context context, FlightRouteKeyValue flight, int fareIndex) {
        InsiderProduct product = new InsiderProduct();
        StringBuilder id = new StringBuilder();
        id.append(flight.key.airlineCode).append(flight.key.flightNumber);
        // Without a departure date the id is only airline and flight number, for example "XC1234",
        // or "XC1234-ECO" when a fare is chosen.
        if (flight.key.departureDate != null) {
            id.append('-').append(flight.key.departureDate.toString("yyyy-MM-dd"));
        }
        // This bounds check also covers a null fare list and a negative index such as -1, so
        // neither case throws.
        if (flight.value != null && fareIndex >= 0 && fareIndex < flight.value.size()) {
            FlightInfo fare = flight.value.get(fareIndex);
            id.append('-').append(fare.airFareCode);
        }
        product.productId = id.toString();
        return product;
    }
}
