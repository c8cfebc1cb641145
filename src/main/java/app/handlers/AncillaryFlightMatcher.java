/*
 * Predicate whose targetId picks both the type of object expected and the rule applied, so an
 * instance must only receive the type its case casts to or a ClassCastException is thrown. Case 0
 * matches a modified flight when any of its travellers passes case 1, which compares the
 * traveller's flight id with sequence. Every higher case matches a baggage, seat, meal or
 * special-service line whose FlightSequence equals sequence and whose status is BASKET.
 */
package app.handlers;

import com.jalmevel.corendonairlines.enums.AncillaryStatus;
import com.jalmevel.corendonairlines.model.ancillary.baggage.BaggageList;
import com.jalmevel.corendonairlines.model.ancillary.meal.MealList;
import com.jalmevel.corendonairlines.model.ancillary.seat.SeatList;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SpecialServiceList;
import com.jalmevel.corendonairlines.model.changeflight.ModifyFlight;
import com.jalmevel.corendonairlines.model.changeflight.ModifyTraveller;

import java.util.function.Predicate;

// Check if an item belongs to the given flight (ancillaries: only those in the basket)
public final class AncillaryFlightMatcher implements Predicate {
    /**
     * Selects the case in test; values above 10 fall to the default special-service check.
     */
    public final int targetId;
    /**
     * The value compared against: a traveller flight id in case 1, a FlightSequence in cases 2 and
     * above.
     */
    public final int sequence;

    public AncillaryFlightMatcher(int sequence, int targetId) {
        this.targetId = targetId;
        this.sequence = sequence;
    }

    @Override
    public final boolean test(Object flight) {
        switch (this.targetId) {
            case 0:
                // Builds a case-1 matcher with the same sequence, so a flight matches as soon as
                // one traveller's detail carries that id; an empty traveller list gives false.
                return ((ModifyFlight)flight).TravellerList.stream().anyMatch(new AncillaryFlightMatcher(this.sequence,1));
            case 1:
                return ((ModifyTraveller)flight).Detail.BookingFlightTravellerFlightID == this.sequence;
            case 2:
                // Both conditions are required, so a line for the right flight that is not in the
                // BASKET state is rejected.
                return ((BaggageList)flight).FlightSequence == this.sequence && ((BaggageList)flight).Status == AncillaryStatus.BASKET;
            case 3:
                return ((SeatList)flight).FlightSequence == this.sequence && ((SeatList)flight).Status == AncillaryStatus.BASKET;
            case 4:
                return ((MealList)flight).FlightSequence == this.sequence && ((MealList)flight).Status == AncillaryStatus.BASKET;
            case 5:
                return ((SpecialServiceList)flight).FlightSequence == this.sequence && ((SpecialServiceList)flight).Status == AncillaryStatus.BASKET;
            case 6:
                return ((SpecialServiceList)flight).FlightSequence == this.sequence && ((SpecialServiceList)flight).Status == AncillaryStatus.BASKET;
            case 7:
                return ((BaggageList)flight).FlightSequence == this.sequence && ((BaggageList)flight).Status == AncillaryStatus.BASKET;
            case 8:
                return ((BaggageList)flight).FlightSequence == this.sequence && ((BaggageList)flight).Status == AncillaryStatus.BASKET;
            case 9:
                return ((SeatList)flight).FlightSequence == this.sequence && ((SeatList)flight).Status == AncillaryStatus.BASKET;
            case 10:
                return ((MealList)flight).FlightSequence == this.sequence && ((MealList)flight).Status == AncillaryStatus.BASKET;
            default:
                return ((SpecialServiceList)flight).FlightSequence == this.sequence && ((SpecialServiceList)flight).Status == AncillaryStatus.BASKET;
        }
    }
}
