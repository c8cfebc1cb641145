/*
 * Holds a PNR and its travel date as a Joda DateTime.
 */
package com.jalmevel.corendonairlines.model.reservation;

import org.joda.time.DateTime;

public class RetrieveSearchResponse {

    public String Pnr;
    public DateTime TravelDate;
}
