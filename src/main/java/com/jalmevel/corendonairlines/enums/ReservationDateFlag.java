/*
 * Reservation date filter with codes 1 to 3. get maps 1 to HISTORY, 2 to UPCOMING and any other
 * number, such as 0 or 7, to ALL.
 */
package com.jalmevel.corendonairlines.enums;

public enum ReservationDateFlag {
    HISTORY(1),
    UPCOMING(2),
    ALL(3);

    private int value;

    ReservationDateFlag(int flag) {
        value = flag;
    }

    public static ReservationDateFlag get(int flag) {
        switch (flag) {
            case 1:
                return HISTORY;
            case 2:
                return UPCOMING;
            default:
                return ALL;
        }
    }

    public int value() {
        return value;
    }
}
