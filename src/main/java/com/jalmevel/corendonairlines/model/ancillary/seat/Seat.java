/*
 * Describes one seat of a seat map: its cabin, row and column position, category, status, the
 * traveller assigned to it, its properties and its prices. The price texts pair SeatPrice or
 * SeatPriceWithoutDiscount with the symbol for CurrencyCode. seatName joins the row number and the
 * column title.
 */
package com.jalmevel.corendonairlines.model.ancillary.seat;

import com.jalmevel.corendonairlines.enums.SeatStatus;
import com.jalmevel.corendonairlines.model.Currency;

import java.io.Serializable;
import java.util.List;

import org.joda.time.DateTime;

import utils.DialogUtils;

public class Seat implements Serializable {

    public int FlightOperationTravellerId;
    public int CabinId;
    public int ConfigurationId;
    public int GroupOrderNumber;
    public int RowNumber;
    public String ColumnTitle;
    public int ColumnNumber;
    public String CabinGroupCode;
    public String CabinGroupName;
    public String Cabin;
    public String SeatKey;
    public String ReferenceNumber;
    public String CategoryCode;
    public String CategoryName;
    public int CabinOrderNumber;
    public float SeatPrice;
    public float DiscountSeatPrice;
    public String CurrencyCode;
    public String CategoryColor;
    public TravellerInfo TravellerInfo;
    public int BasketAncillaryId;
    public String BasketSessionId;
    public SeatStatus Status;
    public List<PropertyList> PropertyList;
    public float Price;
    public float DiscountPrice;
    public DateTime BlockEndDatetime;
    public float SeatPriceWithoutDiscount;
    public String PropertyStr;
    public String Location;

    public String priceWithCurrency() {
        // Formats SeatPrice, not the Price field; neither Price nor DiscountPrice is read anywhere
        // in this class.
        return DialogUtils.formatPrice(Currency.getCurrencySymbolByCode(CurrencyCode),SeatPrice);
    }


    public String priceWithoutDiscountWithCurrency() {
        return DialogUtils.formatPrice(Currency.getCurrencySymbolByCode(CurrencyCode),SeatPriceWithoutDiscount);
    }

    public String seatName(){
        // int plus String is string concatenation here, so row 12 and column "C" give "12C"; a
        // null title gives "12null".
        return RowNumber + ColumnTitle;
    }

    /**
     * Traveller type id and name parts attached to the seat.
     */
    public static class TravellerInfo implements Serializable {
        public int TravellerTypeId;
        public String FirstName;
        public String LastName;
        public String FullName;
        public String ShowName;

        public String SecondName;
        public String Title;

    }


    /**
     * One named, coded property attached to the seat.
     */
    public static class PropertyList implements Serializable {
        public int Id;
        public int RowNumber;
        public int PropertyId;
        public String Name;
        public String Code;
    }
}
