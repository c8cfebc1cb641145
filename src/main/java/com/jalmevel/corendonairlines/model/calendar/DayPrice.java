/*
 * One calendar day's cheapest fare and sold-out flag. The constructor sets only dayNumber; every
 * other field keeps its Java default until assigned.
 */
package com.jalmevel.corendonairlines.model.calendar;

import java.io.Serializable;

import org.joda.time.DateTime;

public class DayPrice implements Serializable {
    public int dayNumber;
    public DateTime dateOfDay;
    public float cheapestPrice;
    public boolean soldOut;
    public DayPrice(int dayNumber) {

        this.dayNumber = dayNumber;
    }
}
