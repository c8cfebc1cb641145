package com.jalmevel.corendonairlines.model.booking;

import java.io.Serializable;

import x9.b_2;

/**
 * Creation result; hasProblem is a Boolean object and stays null when not set.
 */
public class BookingCreateResponse implements Serializable {
    @b_2("HasProblem") public Boolean hasProblem;
    @b_2("Message") public String message;
    @b_2("Code") public String code;
    @b_2("PNR") public String pnr;
}
