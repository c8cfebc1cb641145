/*
 * Result of looking up a booking for check-in, holding its flights and error fields. Each flight
 * holds its travellers, and each traveller holds its data items, seat and boarding details and an
 * Infant entry. Flights, travellers and infants extend the ancillary models, so they reuse those
 * shared fields.
 */
package com.jalmevel.corendonairlines.model.checkin;

import com.jalmevel.corendonairlines.model.ancillary.AncillaryFlight;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryTraveller;

import java.io.Serializable;
import java.util.ArrayList;

import org.joda.time.DateTime;

public class CheckInWithPnrResponse implements Serializable {
    public ArrayList<CheckInFlight> Flights;
    public String ErrorCode;
    public String ErrorMessage;

    public static class CheckInFlight extends AncillaryFlight {
        public String Via;
        public String FlightKey;
        /**
         * Despite the singular name, this holds the whole list of travellers on this flight.
         */
        public ArrayList<CheckInTraveller> Traveller;
        public String Duration;
        public String FareClass;
        public boolean OnlineBoardingCardFlag;
    }

    public static class CheckInTraveller extends AncillaryTraveller {
        public String TravellerTypeName;
        public String TravellerCheckinKey;
        public String TravellerKey;
        public int SequenceNumber;
        public int SourceType;
        public int RowNumber;
        public String ColumnTitle;
        public boolean SendMail;
        public boolean HasCheckin;
        public String QrCode;
        public ArrayList<CheckInApi> ApisList;
        public DateTime BoardingTime;
        public Infant Infant;

        /**
         * Joins the row number and column title by string concatenation, so 12 and "C" give "12C".
         * An unset column yields "12null" and an unset row gives "0C".
         */
        public String seatNo() {
            return RowNumber + ColumnTitle;
        }
    }


    /**
     * Definition of one data item a traveller supplies at check-in. It holds the current and
     * default value, bounds kept as strings, field type and length codes, a mandatory flag and any
     * fixed choices.
     */
    public static class CheckInApi implements Serializable {
        public String FlightApisItemKey;
        public String FlightApisItemCode;
        public String FlightApisItemName;
        public String FlightApisItemValue;
        public String DefaultValue;
        public String MinValue;
        public String MaxValue;
        public int FieldTypes;
        public int FieldLenght;
        public boolean IsMandatory;
        public String FlightCheckinTravellerApisKey;
        public ArrayList<PossibleValue> PossibleValues;
    }

    /**
     * One allowed choice for a data item, pairing an item name with its value.
     */
    public static class PossibleValue implements Serializable {
        public String FlightApisItemKey;
        public String ItemName;
        public String ItemValue;
    }
    /**
     * An infant is modelled as its own traveller type with a separate TravellerKey.
     */
    public static class Infant extends AncillaryTraveller {
        public String TravellerKey;
    }

}
