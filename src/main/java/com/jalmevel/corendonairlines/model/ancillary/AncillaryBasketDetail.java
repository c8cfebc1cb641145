/*
 * Holds a basket's full state: its flights and travellers, and the ancillaries in the basket and
 * those already reserved, both in one shared shape. It also carries four sale availability flags
 * and the basket key.
 */
package com.jalmevel.corendonairlines.model.ancillary;

import com.jalmevel.corendonairlines.model.booking.BookingDetailResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class AncillaryBasketDetail implements Serializable {
    public ArrayList<AncillaryFlight> Flights;
    public ArrayList<BookingDetailResponse.Traveller> Travellers;
    public ReservedOrBasketAncillary BasketAncillary;
    public ReservedOrBasketAncillary ReservedAncillary;
    public boolean AvailableForBaggageSale, AvailableForMealSale, AvailableForSeatSale, AvailableForSpecialService;
    public String BasketKey;
}
