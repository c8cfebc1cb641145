/*
 * Reads a price as a double from one of several item types, with the type and field chosen by
 * targetId. Case 0 gives a flight change's DifferencePrice, cases 1 to 4 a day's cheapestPrice,
 * and case 5 a basket product's SubTotal. Cases 6 to 13 give the unit price of a baggage, seat,
 * meal or special-service line, each type appearing twice. An object of any other type than its
 * case expects throws ClassCastException.
 */
package app.handlers;

import com.jalmevel.corendonairlines.model.ancillary.baggage.BaggageList;
import com.jalmevel.corendonairlines.model.ancillary.meal.MealList;
import com.jalmevel.corendonairlines.model.ancillary.seat.SeatList;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SpecialServiceList;
import com.jalmevel.corendonairlines.model.basket.BasketDetail;
import com.jalmevel.corendonairlines.model.calendar.DayPrice;
import com.jalmevel.corendonairlines.model.changeflight.FlightModifiedPrice;

import java.util.function.ToDoubleFunction;

// Get the price of a priced item
public final class PriceExtractor implements ToDoubleFunction {
    /**
     * Values above 12 fall to the default special-service price.
     */
    public final int targetId;

    public PriceExtractor(int targetId) {
        this.targetId = targetId;
    }

    @Override
    public final double applyAsDouble(Object price) {
        switch (this.targetId) {
            case 0:
                return ((FlightModifiedPrice)price).DifferencePrice;
            case 1:
                return ((DayPrice)price).cheapestPrice;
            case 2:
                return ((DayPrice)price).cheapestPrice;
            case 3:
                return ((DayPrice)price).cheapestPrice;
            case 4:
                return ((DayPrice)price).cheapestPrice;
            case 5:
                //Basket price
                return ((BasketDetail.BasketProductDetail)price).SubTotal;
            case 6:
                return ((BaggageList)price).Baggage.Price;
            case 7:
                return ((SeatList)price).Seat.Price;
            case 8:
                // The meal price object is narrowed to float before widening to double, so for
                // example 0.1 comes back as 0.10000000149011612; a null price throws
                // NullPointerException.
                return ((MealList)price).Meal.Price.floatValue();
            case 9:
                // Same float narrowing as the meal case applies to special-service prices.
                return (((SpecialServiceList)price)).SpecialService.Price.floatValue();
            case 10:
                return ((BaggageList)price).Baggage.Price;
            case 11:
                return ((SeatList)price).Seat.Price;
            case 12:
                return ((MealList)price).Meal.Price.floatValue();
            default:
                return (((SpecialServiceList)price)).SpecialService.Price.floatValue();
        }
    }
}
