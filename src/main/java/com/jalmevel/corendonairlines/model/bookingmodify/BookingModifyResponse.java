/*
 * Holds two cancellability flags and the booking's lines, each with its own products and amounts.
 */
package com.jalmevel.corendonairlines.model.bookingmodify;

import java.io.Serializable;
import java.util.ArrayList;

public class BookingModifyResponse implements Serializable {
    public boolean IsTicketCancellable;
    public boolean IsCancellable;
    public ArrayList<BookingLine> BookingLines;
}
