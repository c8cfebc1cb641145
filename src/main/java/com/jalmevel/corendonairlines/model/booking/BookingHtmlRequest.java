/*
 * Asks for a booking's HTML by PNR and surname, with numeric type and price type codes; RelationId
 * defaults to 0.
 */
package com.jalmevel.corendonairlines.model.booking;

import com.google.gson.annotations.SerializedName;

public class BookingHtmlRequest {
    @SerializedName("Pnr") public String pnr;
    @SerializedName("Surname") public String surname;
    @SerializedName("Type") public int type;
    @SerializedName("PriceType") public int priceType;
    @SerializedName("RelationId") public int relationId = 0;
}
