/*
 * Compares reservations by TravelBeginDate alone; kind is stored but never read by compare.
 */
package tasks;

import com.jalmevel.corendonairlines.model.reservation.Reservation;

import java.util.Comparator;

/**
 * Orders reservations by the start of their travel, the earliest first; reservations without a
 * travel date go last. kind only tells which list it sorts (8 the account's reservations).
 */
public final class ReservationComparator implements Comparator<Reservation> {
    public final int kind;

    public ReservationComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Reservation first, Reservation second) {
        if (first.TravelBeginDate == null || second.TravelBeginDate == null) {
            // With nulls, two missing dates compare equal, a missing date against a present one
            // gives 1, and a present one against a missing one gives -1, which puts the missing
            // dates last.
            return first.TravelBeginDate == null ? (second.TravelBeginDate == null ? 0 : 1) : -1;
        }
        return first.TravelBeginDate.compareTo(second.TravelBeginDate);
    }
}
