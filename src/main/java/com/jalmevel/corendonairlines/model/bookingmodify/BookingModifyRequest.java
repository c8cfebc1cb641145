/*
 * Names a PNR and a numeric modify type; ForFlight defaults to 0.
 */
package com.jalmevel.corendonairlines.model.bookingmodify;

public class BookingModifyRequest {
    public String Pnr;
    public int ModifyType;
    public int ForFlight = 0;
}
