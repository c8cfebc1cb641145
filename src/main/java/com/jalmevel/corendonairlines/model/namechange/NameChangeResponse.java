/*
 * Booking products and passengers for the name change flow; fromTo builds a route label from the
 * first flight product.
 */
package com.jalmevel.corendonairlines.model.namechange;

import com.jalmevel.corendonairlines.model.booking.BookingDetailResponse;

import java.io.Serializable;
import java.util.List;

public class NameChangeResponse implements Serializable {
    public String Pnr;
    public String SessionID;
    public List<BookingDetailResponse.BookingProduct> BookingProducts;
    public List<NameChangePassenger> Passengers;

    /**
     * Returns a label for the first product with reservation type 2, built from its first detail
     * only. For example, AAA to BBB gives "AAA-->BBB" with one detail and "AAA<-->BBB" with more.
     * It returns an empty string when no product matches. A null product list or an empty detail
     * list throws.
     */
    public String fromTo() {
        for (BookingDetailResponse.BookingProduct p : BookingProducts) {
            // reservation type 2 is the flight product
            if (p.reservationType == 2) {
                BookingDetailResponse.BookingProductDetail lp = p.bookingProductDetails.get(0);
                String dash = p.bookingProductDetails.size() == 1 ? "-->" : "<-->";
                return lp.departure.code + dash + lp.arrival.code;
            }
        }
        return "";
    }

}
