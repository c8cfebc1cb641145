/*
 * Holds the cheapest fare found for one month of one year.
 */
package com.jalmevel.corendonairlines.model.calendar;

import java.io.Serializable;

public class MonthPrice implements Serializable {
    public int month;
    public int year;
    public float cheapestPrice;
}
