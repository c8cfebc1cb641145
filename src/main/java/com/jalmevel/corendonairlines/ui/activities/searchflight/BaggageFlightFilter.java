/*
 * Selects baggage entries for one traveller on one flight, with kind choosing the status and piece
 * value: kind 0 wants reserved with piece 1, kind 1 basket with piece 1, kind 2 reserved with
 * piece 0, and any other kind basket with piece 0. All four bodies first require the entry's
 * flight sequence to equal the stored one and its traveller sequence to equal the traveller's.
 */
package com.jalmevel.corendonairlines.ui.activities.searchflight;

import com.jalmevel.corendonairlines.enums.AncillaryStatus;
import com.jalmevel.corendonairlines.model.ancillary.baggage.BaggageList;
import com.jalmevel.corendonairlines.model.booking.BookingDetailResponse;

import java.util.function.Predicate;

public final class BaggageFlightFilter implements Predicate {

    /**
     * Selects which predicate body this instance runs
     */
    public final int kind;

    /**
     * The flight sequence the baggage must belong to
     */
    public final int flightSequence;
    /**
     * Only its Sequence is read, and every kind dereferences it, so it must be non-null.
     */
    public final BookingDetailResponse.Traveller traveller;

    /**
     * Argument order differs from field order: flight sequence and traveller come before kind.
     */
    public BaggageFlightFilter(final int flightSequence, final BookingDetailResponse.Traveller traveller, final int kind) {
        this.kind = kind;
        this.flightSequence = flightSequence;
        this.traveller = traveller;
    }

    @Override
    public final boolean test(final Object o) {
        return switch (this.kind) {
            case 0 -> {
                final BaggageList baggageList = (BaggageList)o;
                // The && chain short-circuits, so Baggage is read only once sequences and status
                // already match; a null Baggage on such an entry throws.
                yield baggageList.FlightSequence == this.flightSequence && baggageList.TravellerSequence == this.traveller.Sequence && baggageList.Status == AncillaryStatus.RESERVED && baggageList.Baggage.Piece == 1;
            }
            case 1 -> {
                final BaggageList baggageList2 = (BaggageList)o;
                yield baggageList2.FlightSequence == this.flightSequence && baggageList2.TravellerSequence == this.traveller.Sequence && baggageList2.Status == AncillaryStatus.BASKET && baggageList2.Baggage.Piece == 1;
            }
            case 2 -> {
                final BaggageList baggageList3 = (BaggageList)o;
                yield baggageList3.FlightSequence == this.flightSequence && baggageList3.TravellerSequence == this.traveller.Sequence && baggageList3.Status == AncillaryStatus.RESERVED && baggageList3.Baggage.Piece == 0;
            }
            default -> {
                final BaggageList baggageList4 = (BaggageList)o;
                yield baggageList4.FlightSequence == this.flightSequence && baggageList4.TravellerSequence == this.traveller.Sequence && baggageList4.Status == AncillaryStatus.BASKET && baggageList4.Baggage.Piece == 0;
            }
        };
    }
}
