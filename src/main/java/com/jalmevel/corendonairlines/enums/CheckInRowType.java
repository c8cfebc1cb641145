/*
 * Kinds of rows in a check-in list, from header and PNR through passengers and forms to boarding
 * passes.
 */
package com.jalmevel.corendonairlines.enums;

public enum CheckInRowType {
    HEADER,
    PNR,
    FLIGHT,
    SECTION,
    PASSENGER,
    PASSENGER_OK,
    FORM,
    SUBMIT,
    BOARDINGPASS,
    BOARDINGPASS_NA
}
