/*
 * Gathers many unrelated item tests behind one Predicate, chosen by kind: zero day numbers on day
 * prices, special-service, attention and banner codes, meal groups with meals, selected or
 * zero-priced meals, reservation types, negative seat discounts, and whether baggage, seat, meal
 * or special-service entries are in the basket. Each test casts the item to the type its kind
 * expects, so another type throws ClassCastException. Kind 3 is the exception and returns false
 * for anything that is not a baggage item.
 */
package com.jalmevel.corendonairlines.ui.activities.searchflight;

import com.jalmevel.corendonairlines.enums.AncillaryStatus;
import com.jalmevel.corendonairlines.model.ancillary.baggage.BaggageList;
import com.jalmevel.corendonairlines.model.ancillary.meal.Meal;
import com.jalmevel.corendonairlines.model.ancillary.meal.MealList;
import com.jalmevel.corendonairlines.model.ancillary.meal.MealListResponse;
import com.jalmevel.corendonairlines.model.ancillary.seat.SeatList;
import com.jalmevel.corendonairlines.model.ancillary.seat.SeatListResponse;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SpecialService;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SpecialServiceList;
import com.jalmevel.corendonairlines.model.banner.Banner;
import com.jalmevel.corendonairlines.model.basket.Attention;
import com.jalmevel.corendonairlines.model.basket.BasketDetail;
import com.jalmevel.corendonairlines.model.calendar.DayPrice;

import java.util.function.Predicate;

import app.ui.baggage.BaggageItem;

public final class AncillaryFilterPredicate implements Predicate {

    /**
     * Selects which predicate body this instance runs
     */
    public final int kind;

    /**
     * The kind must match the item type later passed to test; any value above 22 falls to the
     * special-service basket check.
     */
    public AncillaryFilterPredicate(final int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(final Object o) {
        return switch (this.kind) {
            case 0 ->  ((DayPrice) o).dayNumber == 0;
            case 1 -> ((DayPrice) o).dayNumber == 0;
            case 2 -> ((SpecialService)o).Code.equals("CBBE");
            case 3 -> o instanceof BaggageItem baggageItem && baggageItem.baggage.quantity > 0;
            case 4 -> ((MealListResponse.MealGroup)o).Meals != null;
            case 5 -> ((MealListResponse.MealGroup)o).Meals != null;
            case 6 -> ((Meal)o).selected;
            // Case is ignored here and in kinds 8 and 11, unlike the exact equals of kind 2.
            case 7 -> ((Attention)o).PositionPage.equalsIgnoreCase("AncillaryPage");
            case 8 -> ((SpecialServiceList)o).SpecialService.Code.equalsIgnoreCase("SMS");
            // The price is compared as a float, so only a price that converts to exactly 0.0
            // passes.
            case 9 -> ((MealList)o).Meal.Price.floatValue() == 0.0f;
            case 10 -> ((BasketDetail.BasketProduct)o).ReservationType == 2;
            case 11 -> ((BasketDetail.BasketProductDetail)o).SystemFlightNumber.equalsIgnoreCase("CASAB");
            case 12 ->  ((DayPrice) o).dayNumber == 0;
            // The suffix test is case-sensitive.
            case 13 -> ((Banner)o).code.endsWith("_WEB");
            // Only a strictly negative discount passes; a discount of zero does not.
            case 14 -> ((SeatListResponse.SeatConfigurationPriceCategory)o).DiscountPrice < 0.0f;
            case 15 -> ((BaggageList)o).Status == AncillaryStatus.BASKET;
            case 16 -> ((SeatList)o).Status == AncillaryStatus.BASKET;
            case 17 -> ((BaggageList)o).Status == AncillaryStatus.BASKET;
            case 18 -> ((MealList)o).Status == AncillaryStatus.BASKET;
            case 19 -> ((SpecialServiceList)o).Status == AncillaryStatus.BASKET;
            case 20 -> ((BaggageList)o).Status == AncillaryStatus.BASKET;
            case 21 -> ((SeatList)o).Status == AncillaryStatus.BASKET;
            case 22 -> ((MealList)o).Status == AncillaryStatus.BASKET;
            default -> ((SpecialServiceList)o).Status == AncillaryStatus.BASKET;
        };
    }
}
