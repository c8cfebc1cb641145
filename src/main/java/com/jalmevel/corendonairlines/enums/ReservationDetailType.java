/*
 * Row kinds for a reservation detail list, including an EMPTY kind.
 */
package com.jalmevel.corendonairlines.enums;

public enum ReservationDetailType {
    FLIGHT,
    TRAVELLER,
    KEYVALUE,
    TOTAL,
    BOTTOM,
    TRIPWAY,
    TICKETTYPE,
    EMPTY
}
