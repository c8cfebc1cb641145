/*
 * Keeps one flight search and booking flow in a single static instance: airports, dates,
 * passengers, results, chosen indexes, basket and prices. Route and trip type labels are built
 * from this state, and the four label methods all return the same text.
 */
package app.search;

import com.jalmevel.corendonairlines.model.Airport;
import com.jalmevel.corendonairlines.model.FlightSearchResponse;
import com.jalmevel.corendonairlines.model.ancillary.AncillaryBasketDetail;
import com.jalmevel.corendonairlines.model.flight.FlightRouteKeyValue;
import com.jalmevel.corendonairlines.model.flight.PassengerCount;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public final class FlightSearchState {
    /**
     * Nothing here creates it, so callers must assign it before use.
     */
    public static FlightSearchState instance;

    public Airport alternateDestinationAirport;
    public Airport alternateOriginAirport;
    public AncillaryBasketDetail ancillaryBasket;
    /** Notices of the basket, each for one page (PositionPage); null until a basket answer sets them. */
    public java.util.Collection attentions;
    public Airport destinationAirport;
    public DateTime departureDate;
    public ArrayList flightList;
    public String currencyCode;
    public PassengerCount passengerCount;
    public List selectedFlights;
    public ArrayList<DateTime> outboundFlights;
    public ArrayList<DateTime> returnFlights;
    public Airport originAirport;
    public DateTime returnDate;
    public int selectedFareIndex;
    public int selectedMultiIndex;
    public int selectedOutboundIndex;
    public int selectedReturnIndex;
    public FlightSearchResponse searchResponse;
    public float totalPrice;
    public float totalTax;
    /**
     * 1 means one way, 2 two way and 3 multi; any other value is labelled one way.
     */
    public int tripType;

    public final String getRouteText() {
        // Only trip type 1 gets "->"; 2, 3 and any other value get "<->".
        String separator = tripType == 1 ? "->" : "<->";
        // Once a response exists and an outbound index (plus a return index for two way) is
        // chosen, the codes come from that outbound entry in the first flight group. Otherwise
        // they come from the chosen airports, so AMS to AYT with trip type 1 gives "AMS->AYT".
        if (searchResponse != null && selectedOutboundIndex != -1 && (tripType != 2 || selectedReturnIndex != -1)) {
            FlightRouteKeyValue routeInfo = searchResponse.flights.get(0).value.get(selectedOutboundIndex);
            return routeInfo.key.departureAirportCode + separator + routeInfo.key.arrivalAirportCode;
        }
        return originAirport.code + separator + destinationAirport.code;
    }

    public final String flightType() {
        return getTripTypeLabel();
    }

    public final String getFlightType() {
        return getTripTypeLabel();
    }

    public final String getTripTypeName() {
        return getTripTypeLabel();
    }

    public final String getTripTypeLabel() {
        int trip = tripType;
        if (trip == 2) return "Two Way Flight";
        return trip != 3 ? "One Way Flight" : "Multi Flight";
    }
}
