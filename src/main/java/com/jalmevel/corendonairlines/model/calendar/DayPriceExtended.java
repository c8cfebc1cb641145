/*
 * Adds a currency, a way value and cheapest and selected flags to a day price. Construction still
 * assigns only dayNumber.
 */
package com.jalmevel.corendonairlines.model.calendar;

public class DayPriceExtended extends DayPrice {
    public DayPriceExtended(int dayNumber) {
        super(dayNumber);
    }

    public int way;
    public String currency;
    public boolean cheapest;
    public boolean selected;
}
