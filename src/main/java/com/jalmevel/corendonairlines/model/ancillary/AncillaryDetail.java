/*
 * Flags which ancillary kinds are on sale: baggage, meal, seat and special service.
 */
package com.jalmevel.corendonairlines.model.ancillary;

import java.io.Serializable;

public class AncillaryDetail implements Serializable {
    public boolean AvailableForBaggageSale;
    public boolean AvailableForMealSale;
    public boolean AvailableForSeatSale;
    public boolean AvailableForSpecialService;
}
