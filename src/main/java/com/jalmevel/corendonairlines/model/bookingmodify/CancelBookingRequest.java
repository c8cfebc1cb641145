/*
 * Names the PNR, surname and products to cancel; ModifyType is a String here, unlike the int in
 * BookingModifyRequest.
 */
package com.jalmevel.corendonairlines.model.bookingmodify;

import java.util.ArrayList;

public class CancelBookingRequest {
    public String Pnr;
    public ArrayList<BookingProduct> Parameters;
    public String Surname;
    public String ModifyType;
}
