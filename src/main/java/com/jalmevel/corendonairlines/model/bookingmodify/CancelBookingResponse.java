/*
 * Holds a cancellation reply: error code, PNR, message and problem flag.
 */
package com.jalmevel.corendonairlines.model.bookingmodify;

public class CancelBookingResponse {
    public int ErrorCode;
    public String PNR;
    public String Message;
    public boolean HasProblem;
}
