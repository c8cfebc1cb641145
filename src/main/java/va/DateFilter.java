/*
 * Click handler for the two buttons of a reservation row. Both buttons open BookingDetailActivity
 * with the reservation's PNR and first passenger's last name as extras, and only position 1 adds a
 * checkBalance flag.
 */
package va;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.cells.ReservationItem;

import com.jalmevel.corendonairlines.model.reservation.Reservation;
import com.jalmevel.corendonairlines.ui.activities.booking.BookingDetailActivity;

/**
 * The two buttons of a reservation row: position 0 (manage) opens the booking detail; position 1
 * (check-in, or pay the remaining amount when a balance is open) opens it asking it to check the
 * balance first when one is open.
 */
public final class DateFilter implements View.OnClickListener {
    public final ReservationItem item;
    public final int position;

    public DateFilter(ReservationItem item, int position) {
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        Reservation reservation = item.reservation;
        Intent intent = new Intent(context, BookingDetailActivity.class);
        intent.putExtra("pnr", reservation.PNR);
        intent.putExtra("surname", reservation.FirstPassengerLastName);
        // Position 0 sends no checkBalance extra at all, so the detail screen finds it absent
        // rather than false.
        if (position == 1) {
            // The flag is true only for a positive balance, so a balance of exactly 0 gives false.
            intent.putExtra("checkBalance", reservation.BalanceAmount > 0);
        }
        context.startActivity(intent);
    }
}
