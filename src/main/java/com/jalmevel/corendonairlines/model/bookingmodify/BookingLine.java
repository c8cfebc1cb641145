/*
 * Describes one booking line: flight number, airport codes, reference, departure time, sales and
 * penalty totals with a Currency, and its products. Those products are this package's
 * BookingProduct, not the nested type in BookingDetailResponse.
 */
package com.jalmevel.corendonairlines.model.bookingmodify;

import com.jalmevel.corendonairlines.model.Currency;

import java.io.Serializable;
import java.util.ArrayList;

import org.joda.time.DateTime;

public class BookingLine implements Serializable {
    public String Remark;
    public String FlightNumber;
    public String ArriveAirportCode;
    public String DepartureAirportCode;
    public String ReferenceNumber;
    public DateTime DepartureDateTime;
    public float TotalSalesAmount;
    public float TotalPenaltyAmount;
    public int ReservationType;
    public Currency Currency;
    public ArrayList<BookingProduct> BookingProducts;
}
