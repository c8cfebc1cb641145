/*
 * Pairs a ReservationDetailType with an untyped value; readers cast value by type, since the
 * constructor accepts any object, including null.
 */
package com.jalmevel.corendonairlines.model.reservation;

import com.jalmevel.corendonairlines.enums.ReservationDetailType;

public class ReservationDetailRow {

    public ReservationDetailType type;
    public Object value;

    public ReservationDetailRow(ReservationDetailType reservationDetailType, Object value) {
        this.type = reservationDetailType;
        this.value = value;
    }
}
