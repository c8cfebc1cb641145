/*
 * Predicate that keeps the service entries of one traveller cell: mode 0 tests SpecialServiceList
 * items, any other mode tests BaggageList items, and each must match the owner's flightSequence
 * and travellerSequence.
 */
package app.cells;

import com.jalmevel.corendonairlines.model.ancillary.baggage.BaggageList;
import com.jalmevel.corendonairlines.model.ancillary.specialservice.SpecialServiceList;
import com.jalmevel.corendonairlines.ui.cells.SBMTravellerCell;

import java.util.function.Predicate;

public final class ServiceFilter implements Predicate {

    public final int mode;
    public final SBMTravellerCell owner;

    public ServiceFilter(SBMTravellerCell owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final boolean test(Object item) {
        switch (this.mode) {
            case 0:
                // An item of the wrong type for the mode throws ClassCastException, and a special
                // service must also carry the code "CBBE", compared without regard to case; a null
                // Code throws.
                SpecialServiceList specialServiceList = (SpecialServiceList) item;
                if (specialServiceList.FlightSequence == this.owner.flightSequence && specialServiceList.TravellerSequence == this.owner.travellerSequence && specialServiceList.SpecialService.Code.equalsIgnoreCase("CBBE")) {
                    return true;
                }
                break;
            default:
                BaggageList baggageList = (BaggageList) item;
                // Example: with the owner at flight 1 and traveller 2, a baggage entry (1, 2)
                // passes and an entry (1, 3) fails.
                if (baggageList.FlightSequence == this.owner.flightSequence && baggageList.TravellerSequence == this.owner.travellerSequence) {
                    return true;
                }
                break;
        }
        return false;
    }
}
