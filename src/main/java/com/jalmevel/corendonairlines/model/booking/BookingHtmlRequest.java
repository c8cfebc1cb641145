package com.jalmevel.corendonairlines.model.booking;

import x9.b_2;

public class BookingHtmlRequest {
    @b_2("Pnr") public String pnr;
    @b_2("Surname") public String surname;
    @b_2("Type") public int type;
    @b_2("PriceType") public int priceType;
    /**
     * Relation id is sent as 0 unless set.
     */
    @b_2("RelationId") public int relationId = 0;
}
