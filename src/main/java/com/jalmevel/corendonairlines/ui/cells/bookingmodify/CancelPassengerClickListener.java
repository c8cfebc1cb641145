/*
 * Handles a tap on a passenger row and keeps the visible check box, the item's checked flag and
 * the booking state in step. The action code picks the path. 0 reports the new state to the item's
 * listener. Any other value updates the flight change activity directly, toggles the one product
 * tied to this one by infant product id, and then refreshes the activity's continue button.
 */
package com.jalmevel.corendonairlines.ui.cells.bookingmodify;

import android.view.View;

import app.bookingdetail.items.CancelPassengerItem;

import com.jalmevel.corendonairlines.model.bookingmodify.BookingLine;
import com.jalmevel.corendonairlines.model.bookingmodify.BookingProduct;
import com.jalmevel.corendonairlines.ui.activities.booking.FlightChangeActivity;

public final class CancelPassengerClickListener implements View.OnClickListener {
    /**
     * 0 selects the listener path; every other value takes the default branch.
     */
    public final int action;
    public final CancelPassengerCell$ViewHolder holder;
    public final CancelPassengerItem passenger;

    public CancelPassengerClickListener(CancelPassengerCell$ViewHolder cancelPassengerCell$ViewHolder, CancelPassengerItem cancelPassengerItem, int action) {
        this.action = action;
        this.holder = cancelPassengerCell$ViewHolder;
        this.passenger = cancelPassengerItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CancelPassengerCell$ViewHolder cancelPassengerCell$ViewHolder = this.holder;
                // The box is flipped first and then read back, so item.checked and the reported
                // value both equal the new visible state.
                cancelPassengerCell$ViewHolder.checkbox.setChecked(!cancelPassengerCell$ViewHolder.checkbox.isChecked());
                this.passenger.checked = this.holder.checkbox.isChecked();
                this.passenger.listener.onPassengerChecked(this.passenger.lineIndex, this.passenger.bookingProduct, this.holder.checkbox.isChecked());
                return;
            default:
                // Same toggle as case 0, but the activity is updated here without going through
                // the item's listener.
                CancelPassengerCell$ViewHolder cancelPassengerCell$ViewHolder2 = this.holder;
                cancelPassengerCell$ViewHolder2.checkbox.setChecked(!cancelPassengerCell$ViewHolder2.checkbox.isChecked());
                CancelPassengerItem cancelPassengerItem = this.passenger;
                boolean isChecked = this.holder.checkbox.isChecked();
                cancelPassengerItem.checked = isChecked;
                FlightChangeActivity flightChangeActivity = cancelPassengerItem.flightChangeActivity;
                int i = cancelPassengerItem.lineIndex;
                BookingProduct bookingProduct = cancelPassengerItem.bookingProduct;
                int i2 = bookingProduct.TravellerType;
                // Toggle the first product linked to this one through the infant product id as well
                if (i2 == 1) {
                    // lineIndex must be a valid index into bookingLines. The linked product is
                    // given the same checked value rather than being flipped, so both end equal.
                    // If no product matches, only this row changes.
                    for (BookingProduct bookingProduct2 : ((BookingLine) flightChangeActivity.bookingLines.get(i)).BookingProducts) {
                        if (bookingProduct.InfantPassengerBookingProductId == bookingProduct2.BookingProductId) {
                            flightChangeActivity.setProductChecked(i, bookingProduct2.BookingProductId, isChecked);
                            break;
                        }
                    }
                } else if (i2 == 3) {
                    // Reverse lookup: this product's id is searched for in the other products'
                    // InfantPassengerBookingProductId. For TravellerType values other than 1 and
                    // 3, no other product is touched.
                    for (BookingProduct bookingProduct3 : ((BookingLine) flightChangeActivity.bookingLines.get(i)).BookingProducts) {
                        if (bookingProduct.BookingProductId == bookingProduct3.InfantPassengerBookingProductId) {
                            flightChangeActivity.setProductChecked(i, bookingProduct3.BookingProductId, isChecked);
                            break;
                        }
                    }
                }
                // Runs after any linked product has been updated, so the button reflects both
                // changes.
                flightChangeActivity.updateContinueButton();
                return;
        }
    }
}
