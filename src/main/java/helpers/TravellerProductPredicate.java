/*
 * Tests whether a booking product is linked to a given traveller. It scans every detail's product
 * travellers for the same Id and stops at the first match.
 */
package helpers;

import com.jalmevel.corendonairlines.model.booking.BookingDetailResponse;

import java.util.function.Predicate;

/**
 * Tests a booking product for a traveller (kind 0): true when one of the product's details lists
 * a product traveller with the traveller's id.
 */
public final class TravellerProductPredicate implements Predicate {
    public final BookingDetailResponse.Traveller traveller;
    public final int kind;

    public TravellerProductPredicate(BookingDetailResponse.Traveller traveller, int kind) {
        this.traveller = traveller;
        this.kind = kind;
    }

    @Override
    public boolean test(Object o) {
        // Anything other than a BookingProduct fails here with ClassCastException.
        BookingDetailResponse.BookingProduct product = (BookingDetailResponse.BookingProduct) o;
        // A product with no details list, or a detail with no travellers, counts as no match
        // rather than an error.
        if (product.bookingProductDetails == null) {
            return false;
        }
        for (BookingDetailResponse.BookingProductDetail detail : product.bookingProductDetails) {
            if (detail.productTravellers == null) {
                continue;
            }
            for (BookingDetailResponse.Traveller t : detail.productTravellers) {
                if (t.Id == traveller.Id) {
                    return true;
                }
            }
        }
        return false;
    }
}
