/*
 * Builds Firebase Analytics bundles for promotions, flight items and the ancillary basket, reading
 * passenger counts, search results and basket contents from the shared state of the App instance.
 * flightItemBundle composes the item bundles and is reused by three alias methods and by
 * flightItemBundleWithAncillaries, which appends totals for one direction's ancillaries.
 * trackFlightList walks every search result and logs them together as one item list. Events go out
 * through App.logEvent, and the flight-list view is also reported to Adjust.
 */
package app.support;

import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.model.banner.Banner;
import com.jalmevel.corendonairlines.model.flight.Fare;
import com.jalmevel.corendonairlines.model.flight.FlightInfo;
import com.jalmevel.corendonairlines.model.flight.FlightKeyValue;
import com.jalmevel.corendonairlines.model.flight.FlightRouteKeyValue;
import com.jalmevel.corendonairlines.ui.activities.searchflight.AncillaryFilterPredicate;
import com.jalmevel.corendonairlines.ui.activities.searchflight.BaggageWeightFunction;

import java.util.ArrayList;

import app.handlers.AncillaryFlightMatcher;
import app.handlers.PriceExtractor;

public abstract class AnalyticsEvents {

    /**
     * The static initializer resolves this once, when the class is first used, so App.getInstance
     * must already return the live instance by then. Every method reads sharedState through it.
     */
    public static final App app;
    static {
        app=App.getInstance();
    }

    public static void trackBanner(Banner banner, int index) {
        // This method only delegates, so banner tracking and promotion-view logging share one
        // payload.
        trackPromotionView(banner, index);
    }

    public static void trackPromotionView(Banner banner, int index)
    {
        Bundle bundle=new Bundle();
        // Banner id and slot index are stored as strings, so index 3 becomes "3". The redirect URL
        // is reported as the creative name.
        bundle.putString(FirebaseAnalytics.Param.PROMOTION_ID, String.valueOf(banner.id));
        bundle.putString(FirebaseAnalytics.Param.PROMOTION_NAME, banner.name);
        bundle.putString(FirebaseAnalytics.Param.CREATIVE_NAME, banner.redirectURL);
        bundle.putString(FirebaseAnalytics.Param.CREATIVE_SLOT, String.valueOf(index));
        app.logEvent(FirebaseAnalytics.Event.VIEW_PROMOTION, bundle);
    }

    //region /// Basket ///
    public static Bundle basketBundle(String flightPnr, String basketKey, float value)
    {
        Bundle bundle=new Bundle();
        bundle.putString("flight_pnr", flightPnr);
        bundle.putString("basket_key", basketKey);
        // Each ancillary list is first filtered by an AncillaryFilterPredicate, chosen by its
        // number argument, and then summed. An empty list yields 0 or 0.0. Weight is summed with
        // mapToInt, so it stays an int.
        int baggageWeight=app.sharedState.ancillaryBasket.BasketAncillary.BaggageList.stream().filter(new AncillaryFilterPredicate(15)).mapToInt(new BaggageWeightFunction(6)).sum();
        double baggagePrice= app.sharedState.ancillaryBasket.BasketAncillary.BaggageList.stream().filter(new AncillaryFilterPredicate(20)).mapToDouble(new PriceExtractor(6)).sum();
        double seatPrice= app.sharedState.ancillaryBasket.BasketAncillary.SeatList.stream().filter(new AncillaryFilterPredicate(21)).mapToDouble(new PriceExtractor(7)).sum();
        double mealPrice= app.sharedState.ancillaryBasket.BasketAncillary.MealList.stream().filter(new AncillaryFilterPredicate(22)).mapToDouble(new PriceExtractor(8)).sum();
        double ssrPrice= app.sharedState.ancillaryBasket.BasketAncillary.SpecialServiceList.stream().filter(new AncillaryFilterPredicate(23)).mapToDouble(new PriceExtractor(9)).sum();
        // Stream.count returns a long, hence putLong for every count field.
        bundle.putLong("seat_count", app.sharedState.ancillaryBasket.BasketAncillary.SeatList.stream().filter(new AncillaryFilterPredicate(16)).count());
        bundle.putLong("baggage_count", app.sharedState.ancillaryBasket.BasketAncillary.BaggageList.stream().filter(new AncillaryFilterPredicate(17)).count());
        bundle.putLong("meal_count", app.sharedState.ancillaryBasket.BasketAncillary.MealList.stream().filter(new AncillaryFilterPredicate(18)).count());
        bundle.putLong("ssr_count", app.sharedState.ancillaryBasket.BasketAncillary.SpecialServiceList.stream().filter(new AncillaryFilterPredicate(19)).count());
        bundle.putInt("baggage_weight", baggageWeight);
        bundle.putDouble("baggage_price", baggagePrice);
        bundle.putDouble("seat_price", seatPrice);
        bundle.putDouble("meal_price", mealPrice);
        bundle.putDouble("special_service_price", ssrPrice);
        // The caller-supplied value is stored next to the summed prices and is not derived from
        // them.
        bundle.putDouble("value", value);
        return bundle;
    }
    //endregion

    //region /// Basket Flights ///
    public static Bundle createFlightItem(int direction, FlightInfo flightInfo, FlightRouteKeyValue flightRouteKeyValue) {
        // createFlightItem, itemBundle and createItem are interchangeable aliases, so a change to
        // flightItemBundle changes all three.
        return flightItemBundle(direction, flightInfo, flightRouteKeyValue);
    }

    public static Bundle itemBundle(int direction, FlightInfo flightInfo, FlightRouteKeyValue flightRouteKeyValue) {
        return flightItemBundle(direction, flightInfo, flightRouteKeyValue);
    }

    public static Bundle createItem(int direction, FlightInfo flightInfo, FlightRouteKeyValue flightRouteKeyValue) {
        return flightItemBundle(direction, flightInfo, flightRouteKeyValue);
    }

    /**
     * Fills one item from the route key and the first fare of flightInfo. fare needs at least one
     * entry, or get(0) throws IndexOutOfBoundsException. Direction 0 is labelled Outbound and any
     * other value Inbound.
     */
    public static Bundle flightItemBundle(int direction, FlightInfo flightInfo, FlightRouteKeyValue flightRouteKeyValue)
    {
        Bundle bundle=new Bundle();
        // ITEM_ID joins airline code and flight number with a hyphen, so "AB" and "123" give
        // "AB-123". flight_uid below drops the hyphen and appends the dd-MM-yyyy departure day
        // after "AB123-".
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, flightRouteKeyValue.key.airlineCode + "-" + flightRouteKeyValue.key.flightNumber);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, flightRouteKeyValue.key.departureAirportCode + " - " + flightRouteKeyValue.key.arrivalAirportCode);
        bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, flightRouteKeyValue.key.airlineCode);
        bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, direction == 0 ? "Outbound" : "Inbound");
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, flightInfo.airFareCode);
        bundle.putDouble(FirebaseAnalytics.Param.PRICE, flightInfo.fare.get(0).price);
        bundle.putInt(FirebaseAnalytics.Param.QUANTITY, 1);
        bundle.putInt("pax", app.sharedState.passengerCount.total());
        bundle.putInt("adult", app.sharedState.passengerCount.adultCount);
        bundle.putInt("child", app.sharedState.passengerCount.childCount);
        bundle.putInt("infant", app.sharedState.passengerCount.infantCount);
        bundle.putString("departure_time", flightRouteKeyValue.key.departureDate.toString("HH:mm"));
        bundle.putString("arrival_time", flightRouteKeyValue.key.arriveDate.toString("HH:mm"));
        // best_price compares this first fare with every route of the same direction in the
        // current search response.
        bundle.putBoolean("best_price", isBestPrice(direction, flightInfo.fare.get(0).price));
        bundle.putString("departure", flightRouteKeyValue.key.departureAirportCode);
        bundle.putString("destination", flightRouteKeyValue.key.arrivalAirportCode);
        bundle.putString("flight_uid", flightRouteKeyValue.key.airlineCode + flightRouteKeyValue.key.flightNumber + "-" + flightRouteKeyValue.key.departureDate.toString("dd-MM-yyyy"));
        bundle.putString("flight_date", flightRouteKeyValue.key.departureDate.toString("yyyy-MM-dd"));
        return bundle;
    }

    /**
     * Carries the same route and passenger fields as flightItemBundle, but the caller supplies
     * price and best flag, and no category or quantity is set. INDEX is written as a double.
     */
    public static Bundle flightItemBundleWithIndex(FlightRouteKeyValue flightRouteKeyValue, int index, float cheapValue, int direction, boolean best)
    {
        Bundle bundle=new Bundle();
        bundle.putDouble(FirebaseAnalytics.Param.INDEX, index);
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, flightRouteKeyValue.key.airlineCode + "-" + flightRouteKeyValue.key.flightNumber);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, flightRouteKeyValue.key.departureAirportCode + " - " + flightRouteKeyValue.key.arrivalAirportCode);
        bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, flightRouteKeyValue.key.airlineCode);
        bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, direction == 0 ? "Outbound" : "Inbound");
        bundle.putDouble(FirebaseAnalytics.Param.PRICE, cheapValue);
        bundle.putInt("pax", app.sharedState.passengerCount.total());
        bundle.putInt("adult", app.sharedState.passengerCount.adultCount);
        bundle.putInt("child", app.sharedState.passengerCount.childCount);
        bundle.putInt("infant", app.sharedState.passengerCount.infantCount);
        bundle.putString("departure_time", flightRouteKeyValue.key.departureDate.toString("HH:mm"));
        bundle.putString("arrival_time", flightRouteKeyValue.key.arriveDate.toString("HH:mm"));
        bundle.putBoolean("best_price", best);
        bundle.putString("departure", flightRouteKeyValue.key.departureAirportCode);
        bundle.putString("destination", flightRouteKeyValue.key.arrivalAirportCode);
        bundle.putString("flight_uid", flightRouteKeyValue.key.airlineCode + flightRouteKeyValue.key.flightNumber + "-" + flightRouteKeyValue.key.departureDate.toString("dd-MM-yyyy"));
        bundle.putString("flight_date", flightRouteKeyValue.key.departureDate.toString("yyyy-MM-dd"));
        return bundle;
    }

    public static Bundle flightItemBundleWithAncillaries(int direction, FlightInfo flightInfo, FlightRouteKeyValue flightRouteKeyValue)
    {
        // Starts from the plain item bundle and adds totals only for ancillaries that
        // AncillaryFlightMatcher accepts for this direction. The matcher's second argument picks
        // its variant.
        Bundle bundle=flightItemBundle(direction, flightInfo, flightRouteKeyValue);
        int bagWeight=app.sharedState.ancillaryBasket.BasketAncillary.BaggageList.stream().filter(new AncillaryFlightMatcher(direction, 2)).mapToInt(new BaggageWeightFunction(7)).sum();
        double bagPrice=app.sharedState.ancillaryBasket.BasketAncillary.BaggageList.stream().filter(new AncillaryFlightMatcher(direction, 8)).mapToDouble(new PriceExtractor(10)).sum();
        double seatPrice=app.sharedState.ancillaryBasket.BasketAncillary.SeatList.stream().filter(new AncillaryFlightMatcher(direction, 9)).mapToDouble(new PriceExtractor(11)).sum();
        double mealPrice=app.sharedState.ancillaryBasket.BasketAncillary.MealList.stream().filter(new AncillaryFlightMatcher(direction, 10)).mapToDouble(new PriceExtractor(12)).sum();
        double specPrice=app.sharedState.ancillaryBasket.BasketAncillary.SpecialServiceList.stream().filter(new AncillaryFlightMatcher(direction, 11)).mapToDouble(new PriceExtractor(13)).sum();

        // Special services are counted twice, with matcher variants 5 and 6, to fill both
        // "special_service_passenger" and "special_service".
        bundle.putLong("seat", app.sharedState.ancillaryBasket.BasketAncillary.SeatList.stream().filter(new AncillaryFlightMatcher(direction, 3)).count());
        bundle.putLong("meal", app.sharedState.ancillaryBasket.BasketAncillary.MealList.stream().filter(new AncillaryFlightMatcher(direction, 4)).count());
        bundle.putLong("special_service_passenger", app.sharedState.ancillaryBasket.BasketAncillary.SpecialServiceList.stream().filter(new AncillaryFlightMatcher(direction, 5)).count());
        bundle.putLong("special_service", app.sharedState.ancillaryBasket.BasketAncillary.SpecialServiceList.stream().filter(new AncillaryFlightMatcher(direction, 6)).count());
        bundle.putLong("baggage_passenger", app.sharedState.ancillaryBasket.BasketAncillary.BaggageList.stream().filter(new AncillaryFlightMatcher(direction, 7)).count());
        bundle.putInt("baggage_weight", bagWeight);
        bundle.putDouble("baggage_price", bagPrice);
        bundle.putDouble("seat_price", seatPrice);
        bundle.putDouble("meal_price", mealPrice);
        bundle.putDouble("special_service_price", specPrice);
        return bundle;
    }

    /**
     * Returns false as soon as any route in that direction has a lower first fare, and true
     * otherwise. Ties count as best, and an empty direction returns true. For example, route
     * prices 120 and 95 give true for 95 and false for 100. Each route needs at least one value
     * with one fare, because the check reads value.get(0).fare.get(0) and not cheapestFare.
     */
    public static boolean isBestPrice(int direction, float price)
    {
        for(FlightRouteKeyValue flight : app.sharedState.searchResponse.flights.get(direction).value)
        {
            if(price > flight.value.get(0).fare.get(0).price)
                return false;
        }
        return true;
    }

    // first fare with a positive price, falling back to the first fare
    public static Fare cheapestFare(FlightRouteKeyValue flightRouteKeyValue)
    {
        // Only the first fare of each value is inspected. The scan stops at the first positive
        // price rather than the lowest, so prices 80 then 50 pick 80. An empty value list throws
        // IndexOutOfBoundsException in the fallback.
        Fare cheapFare=null;
        for(int i=0; i < flightRouteKeyValue.value.size(); i++)
        {
            if(flightRouteKeyValue.value.get(i).fare.get(0).price > 0)
            {
                cheapFare=flightRouteKeyValue.value.get(i).fare.get(0);
                break;
            }
        } if(cheapFare == null)
        {
            cheapFare=flightRouteKeyValue.value.get(0).fare.get(0);
        }
        return cheapFare;
    }
    //endregion

    public static void trackFlightList()
    {
        // Without a search response nothing is logged, neither to Firebase nor to Adjust.
        if(app.sharedState.searchResponse != null)
        {
            ArrayList<Bundle> bundles=new ArrayList<>();
            // i counts the outer groups and becomes the direction argument, so the first group is
            // tagged Outbound. k restarts at 0 for each group and gives the item's position within
            // it.
            int i=0;
            for(FlightKeyValue flightKeyValue : app.sharedState.searchResponse.flights)
            {
                int k=0;
                for(FlightRouteKeyValue flightRouteKeyValue : flightKeyValue.value)
                {
                    Fare fare=cheapestFare(flightRouteKeyValue);
                    // best is always false here, unlike flightItemBundle, which computes it.
                    bundles.add(flightItemBundleWithIndex(flightRouteKeyValue, k, fare.price, i, false));
                    k++;
                }
                i++;
            } Bundle bundle=new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "Home");
            bundle.putString("flight_type", app.sharedState.flightType());
            // All routes of all directions go into one ITEMS list under the "Home" list name.
            bundle.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, bundles);
            app.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle);
            // Adjust receives only the event token, with no parameters.
            AdjustEvent adjustEvent = new AdjustEvent("6nfqie");
            Adjust.trackEvent(adjustEvent);
        }
    }
}
