/*
 * Holds a booking creation reply: problem flag, message, code and PNR. hasProblem is a boxed
 * Boolean, so it stays null when absent.
 */
package com.jalmevel.corendonairlines.model.booking;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class BookingCreateResponse implements Serializable {
    @SerializedName("HasProblem") public Boolean hasProblem;
    @SerializedName("Message") public String message;
    @SerializedName("Code") public String code;
    @SerializedName("PNR") public String pnr;
}
