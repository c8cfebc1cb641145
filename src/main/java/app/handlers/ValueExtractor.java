/*
 * A Function that casts its argument to the type its kind expects and returns one field, or a
 * stream of its children, for use with Java streams. Kinds 0 to 15 have their own cases, and every
 * other value reads countryName from an OnlineCheckInAirport.
 */
package app.handlers;

import com.jalmevel.corendonairlines.model.Airport;
import com.jalmevel.corendonairlines.model.ancillary.meal.MealListResponse;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SpecialServiceListResponse;
import com.jalmevel.corendonairlines.model.basket.BasketDetail;
import com.jalmevel.corendonairlines.model.bookingmodify.BookingLine;
import com.jalmevel.corendonairlines.model.checkin.OnlineCheckInAirport;

import java.util.Map;
import java.util.function.Function;

public final class ValueExtractor implements Function {
    public final int kind;

    public ValueExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            // Several kinds repeat the same extraction: 1, 2, 11 and 12 give an airport's country
            // name, and 3, 4, 13, 14 and 15 give its name.
            case 0:
                return ((BookingLine) obj).DepartureDateTime;
            case 1:
                return ((Airport) obj).getCountryName();
            case 2:
                return ((Airport) obj).getCountryName();
            case 3:
                return ((Airport) obj).getName();
            case 4:
                return ((Airport) obj).getName();
            case 5:
                // Kinds 5, 7, 8, 9 and 10 return a Stream of child items, suited to
                // Stream.flatMap. For example, a basket with two products holding three details
                // each flattens to six details.
                return ((BasketDetail.BasketProduct) obj).BasketProductDetails.stream();
            case 6:
                // The entry key must be a String, or the cast throws.
                return (String) ((Map.Entry) obj).getKey();
            case 7:
                return ((SpecialServiceListResponse.SpecialServiceFlight) obj).SpecialServices.stream();
            case 8:
                return ((MealListResponse.MealGroup) obj).Meals.stream();
            case 9:
                return ((MealListResponse.MealGroup) obj).Meals.stream();
            case 10:
                return ((BasketDetail.BasketProduct) obj).BasketProductDetails.stream();
            case 11:
                return ((Airport) obj).getCountryName();
            case 12:
                return ((Airport) obj).getCountryName();
            case 13:
                return ((Airport) obj).getName();
            case 14:
                return ((Airport) obj).getName();
            case 15:
                return ((Airport) obj).getName();
            default:
                return ((OnlineCheckInAirport) obj).countryName;
        }
    }
}
