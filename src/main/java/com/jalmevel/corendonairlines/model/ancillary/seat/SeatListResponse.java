/*
 * Seat map offer for a basket. Each SeatFlight holds a SeatConfiguration whose cabins split into
 * sections, each section into rows, and each row into a list of Seat columns. Each SeatFlight also
 * carries the price categories for that flight. The column titles of each section give the
 * headings for its seat columns.
 */
package com.jalmevel.corendonairlines.model.ancillary.seat;

import com.jalmevel.corendonairlines.model.Currency;

import java.io.Serializable;
import java.util.List;

import utils.DialogUtils;

public class SeatListResponse implements Serializable {
    public String BasketKey;
    public List<SeatFlight> Flights;

    /**
     * Price category legend entry with a starting price; the constructor sets only Name and Color,
     * leaving the prices at 0 and the other text fields null.
     */
    public static class SeatConfigurationPriceCategory {
        public String Code;
        public String Name;
        public String Color;
        public float FromPrice;
        public String CurrencyCode;
        public String AircraftSeatCabin;
        public String Remark;
        public float DiscountPrice;
        public float FromPriceWithoutDiscount;
        public SeatConfigurationPriceCategory(String name, String color) {
            Name = name;
            Color = color;
        }

        public String priceWithCurrency(){
            return DialogUtils.formatPrice(Currency.getCurrencySymbolByCode(CurrencyCode),FromPrice);
        }

        public String priceWithoutDiscountWithCurrency(){
            return DialogUtils.formatPrice(Currency.getCurrencySymbolByCode(CurrencyCode),FromPriceWithoutDiscount);
        }
    }

    public static class ColumnTitles {
        public int Number;
        public String Title;
        public int OrderNumber;
        public int width;
    }

    /**
     * Non-static inner class, like SeatFlight, so creating one with new needs an enclosing
     * SeatListResponse instance.
     */
    public class SeatConfiguration {
        public List<Cabin> Cabins;
    }

    public static class SeatSection {
        public String SectionName;
        public List<SeatRow> Rows;
        public List<ColumnTitles> ColumnTitles;

    }

    public static class Cabin {
        public String Name;
        public List<SeatSection> Sections;
    }

    public class SeatFlight {
        public int FlightSequence;
        public SeatConfiguration SeatConfiguration;
        public List<SeatConfigurationPriceCategory> SeatConfigurationPriceCategory;
    }

    public static class SeatRow {
        public int Id;
        public List<Seat> Columns;
    }
}
