/*
 * Purposes for a lookup by PNR and surname: ancillary, check-in, retrieval, booking change.
 */
package com.jalmevel.corendonairlines.enums;

public enum PnrSurnameSearchType {
    ANCILLARY,
    CHECKIN,
    RETRIEVE_RESERVATION,
    MODIFY_BOOKING
}
