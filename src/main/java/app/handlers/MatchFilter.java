/*
 * A Predicate whose test compares a stream element with the target captured at construction, with
 * kind choosing which fields are compared. FlightChangeCallback uses kind 0 to find the flight
 * that belongs to a booking line.
 */
package app.handlers;

import campaigns.CampaignItem;
import com.jalmevel.corendonairlines.model.ancillary.baggage.Baggage;
import com.jalmevel.corendonairlines.model.ancillary.baggage.SelectedBaggage;
import com.jalmevel.corendonairlines.model.ancillary.meal.MealList;
import com.jalmevel.corendonairlines.model.banner.Campaign;
import com.jalmevel.corendonairlines.model.booking.BookingDetailResponse;
import com.jalmevel.corendonairlines.model.bookingmodify.BookingLine;
import com.jalmevel.corendonairlines.model.checkin.CheckInWithPnrResponse;
import com.jalmevel.corendonairlines.ui.activities.services.MealsListActivity;

import events.MailEvent;

import java.util.function.Predicate;

public final class MatchFilter implements Predicate {
    public final int kind;
    public final Object target;

    public MatchFilter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0: {
                // The date must match exactly, while the flight number and airport codes ignore
                // case. So "ab123" matches "AB123" when the dates are equal.
                BookingLine line = (BookingLine) this.target;
                BookingDetailResponse.BookingProductDetail f = (BookingDetailResponse.BookingProductDetail) obj;
                return f.beginDate.equals(line.DepartureDateTime) && f.flightNumber.equalsIgnoreCase(line.FlightNumber) && f.departure.code.equalsIgnoreCase(line.DepartureAirportCode) && f.arrival.code.equalsIgnoreCase(line.ArriveAirportCode);
            }
            case 1:
                // Traveller keys are compared ignoring case.
                return ((CheckInWithPnrResponse.CheckInTraveller) obj).TravellerCheckinKey.equalsIgnoreCase(((MailEvent) this.target).key);
            case 2:
                return ((SelectedBaggage) obj).BaggageKey.equalsIgnoreCase(((Baggage) this.target).BaggageKey);
            case 3: {
                // A meal list matches only when both its flight sequence and traveller sequence
                // equal the activity's current flight and traveller.
                MealsListActivity mealsListActivity = (MealsListActivity) this.target;
                MealList m = (MealList) obj;
                return m.FlightSequence == mealsListActivity.ancillaryFlight.Sequence && m.TravellerSequence == mealsListActivity.traveller.Sequence;
            }
            default:
                // Every kind above 3 or below 0 lands here. For example, an imageIndex of 2
                // matches a subgroup named "Image_2" in any letter case.
                return ((Campaign.CampaignPicture) obj).subGroupName.equalsIgnoreCase("Image_" + ((CampaignItem) this.target).imageIndex);
        }
    }
}
