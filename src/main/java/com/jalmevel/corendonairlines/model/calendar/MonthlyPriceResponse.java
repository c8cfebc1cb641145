/*
 * Fare calendar reply that pairs a list of per-day prices with a list of per-month cheapest
 * prices.
 */
package com.jalmevel.corendonairlines.model.calendar;

import java.io.Serializable;
import java.util.List;

public class MonthlyPriceResponse implements Serializable {
    public List<DayPrice> dates;
    public List<MonthPrice> months;
}
