/*
 * Stand-in for the airline's REST API: changes to a booking, name changes and flight changes,
 * each in a session that prices the change and applies it on completion (the amount due stays
 * on the booking's balance until paid).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubs.server.ApiStandInServer.ApiError;
import stubs.server.ApiStandInServer.Reply;
import stubs.server.StandInState.Booking;
import stubs.server.StandInState.Leg;

final class ModifyRoutes {
    /** Fee per traveller for a name change, and per traveller and flight for a flight change (EUR). */
    static final double NAME_CHANGE_FEE = 25.0;
    static final double FLIGHT_CHANGE_FEE = 40.0;

    /** A change in progress on a booking. */
    static final class Session {
        final String id;
        final Booking booking;
        /** Name changes by traveller index (1-based). */
        final Map<Integer, JsonObject> names = new LinkedHashMap<>();
        /** Flight changes: old flight sequence to the new leg. */
        final Map<Integer, Leg> flights = new LinkedHashMap<>();
        double due;

        Session(String id, Booking booking) {
            this.id = id;
            this.booking = booking;
        }
    }

    private ModifyRoutes() {
    }

    static void register(ApiStandInServer server, StandInState s) {
        Map<String, Session> sessions = new LinkedHashMap<>();

        server.route("api/booking/passengernamechange/detail", call -> {
            s.requireToken(call);
            Booking b = byPnr(s, Json.str(call.body(), "Pnr"));
            Session session = new Session(s.newToken(), b);
            sessions.put(session.id, session);
            JsonArray passengers = new JsonArray();
            boolean started = b.basket.legs.get(0).departure().isBefore(java.time.LocalDateTime.now());
            for (int i = 1; i <= b.basket.travellers.size(); i++) {
                JsonObject t = b.basket.travellers.get(i - 1);
                boolean infant = Json.integer(t, "TravellerType", 1) == 3;
                boolean checkedIn = b.checkedIn.keySet().stream().anyMatch(k -> k.endsWith(":" + Json.integer(t, "Sequence", 0)));
                int flag = started ? 1 : infant ? 3 : checkedIn ? 5 : 0;
                passengers.add(Json.obj("BirthDate", Json.str(t, "BirthDate"), "InfantInformation", Json.str(t, "InfantInformation"),
                        "CanChangeName", flag == 0 && !b.cancelled, "FullNameChangeFlag", flag == 0, "NameChangeFlagType", String.valueOf(flag),
                        "TravellerIndex", i, "Title", Json.str(t, "Title"), "LastName", Json.str(t, "LastName"), "FirstName", Json.str(t, "FirstName"),
                        "Titles", titles(Json.integer(t, "TravellerType", 1))));
            }
            JsonObject detail = BookingRoutes.bookingDetail(s, b);
            return Reply.json(Json.obj("Pnr", b.pnr, "SessionID", session.id, "BookingProducts", detail.get("BookingProducts"), "Passengers", passengers));
        });

        server.route("api/booking/passengernamechange/checkavailability", call -> {
            s.requireToken(call);
            JsonObject body = call.body();
            Session session = sessions.get(Json.str(body, "SessionID"));
            if (session == null) {
                throw ApiError.of(404, "No such name change session.");
            }
            int index = Json.integer(body, "TravellerIndex", 0);
            if (index < 1 || index > session.booking.basket.travellers.size()) {
                return Reply.json(Json.obj("IsOk", false, "PaymentIsRequired", false, "Message", "Unknown traveller."));
            }
            String first = Json.str(body, "FirstName");
            String last = Json.str(body, "LastName");
            if (first == null || first.trim().isEmpty() || last == null || last.trim().isEmpty()) {
                return Reply.json(Json.obj("IsOk", false, "PaymentIsRequired", false, "Message", "First and last name are required."));
            }
            session.names.put(index, body);
            String currency = session.booking.basket.currency;
            double fee = Json.money(NAME_CHANGE_FEE * s.rate(currency));
            JsonArray prices = new JsonArray();
            for (Map.Entry<Integer, JsonObject> e : session.names.entrySet()) {
                JsonObject t = session.booking.basket.travellers.get(e.getKey() - 1);
                prices.add(Json.obj("CurrencyCode", currency, "FareDifferenceAmount", 0, "PenaltyAmount", fee,
                        "Name", Json.str(e.getValue(), "FirstName"), "Surname", Json.str(e.getValue(), "LastName"), "TravellerIndex", e.getKey(),
                        "OldTravellerName", Json.str(t, "FirstName") + " " + Json.str(t, "LastName"),
                        "NewTravellerName", Json.str(e.getValue(), "FirstName") + " " + Json.str(e.getValue(), "LastName"),
                        "Title", Json.str(e.getValue(), "Title"), "BirthDate", Json.str(e.getValue(), "BirthDate")));
            }
            session.due = Json.money(fee * session.names.size());
            return Reply.json(Json.obj("IsOk", true, "PaymentIsRequired", session.due > 0, "Message", null, "TotalAmount", session.due,
                    "TotalFareDifferenceAmount", 0, "TotalPenaltyAmount", session.due, "TravellerPriceList", prices));
        });

        server.route("api/flightmodify/create", call -> {
            s.requireToken(call);
            Booking b = byPnr(s, call.field("Pnr"));
            if (b.cancelled) {
                return Reply.json(Json.obj("SessionID", null, "IsOk", false, "Message", "The booking is cancelled."));
            }
            Session session = new Session(s.newToken(), b);
            sessions.put(session.id, session);
            return Reply.json(Json.obj("SessionID", session.id, "IsOk", true, "Message", null));
        });

        server.route("api/flightmodify/get", call -> {
            s.requireToken(call);
            Session session = sessions.get(call.field("SessionID"));
            if (session == null) {
                return Reply.json(Json.obj("IsOk", false, "Message", "No such flight change session.", "FlightList", new JsonArray()));
            }
            JsonArray flights = new JsonArray();
            Booking b = session.booking;
            for (int seq = 1; seq <= b.basket.legs.size(); seq++) {
                Leg leg = b.basket.legs.get(seq - 1);
                Leg next = session.flights.get(seq);
                JsonArray travellers = new JsonArray();
                for (JsonObject t : b.basket.travellers) {
                    JsonObject detail = null;
                    if (next != null) {
                        detail = Json.obj("OldFlightDepartureAirportCode", Json.str(leg.flight, "From"), "OldFlightArriveAirportCode", Json.str(leg.flight, "To"),
                                "NewFlightDepartureAirportCode", Json.str(next.flight, "From"), "NewFlightArriveAirportCode", Json.str(next.flight, "To"),
                                "OldFlightDate", leg.departure().format(StandInState.ISO), "NewFlightDate", next.departure().format(StandInState.ISO),
                                "OldFlightNumber", Json.str(leg.flight, "FlightNumber"), "NewFlightNumber", Json.str(next.flight, "FlightNumber"),
                                "OldAirFare", Json.str(leg.fare, "Name"), "NewAirFare", Json.str(next.fare, "Name"),
                                "DifferencePrice", difference(s, b, leg, next, Json.integer(t, "TravellerType", 1)),
                                "PenaltyAmount", Json.money(FLIGHT_CHANGE_FEE * s.rate(b.basket.currency)));
                    }
                    travellers.add(Json.obj("FlightModifyID", seq, "BookingFlightTravellerID", Json.integer(t, "Id", 0),
                            "Title", Json.str(t, "Title"), "FirstName", Json.str(t, "FirstName"), "LastName", Json.str(t, "LastName"),
                            "BookingFlightTicketID", Json.integer(t, "Id", 0), "FlightModifyTravellerID", Json.integer(t, "Id", 0), "Detail", detail));
                }
                flights.add(Json.obj("FlightAllotmentID", seq, "FlightInfo", Json.str(leg.flight, "AirlineCode") + Json.str(leg.flight, "FlightNumber")
                        + " " + Json.str(leg.flight, "From") + "-" + Json.str(leg.flight, "To") + " " + leg.departure().format(StandInState.ISO),
                        "TravellerList", travellers));
            }
            return Reply.json(Json.obj("IsOk", true, "Message", null, "FlightList", flights));
        });

        // Prices moving the booking's travellers onto new flights: fee plus any fare difference.
        server.route("api/flight/modifyprice", call -> {
            s.requireToken(call);
            JsonObject body = call.body();
            JsonArray out = new JsonArray();
            JsonArray keys = Json.arr(body, "FlightKeys");
            JsonArray products = Json.arr(body, "BookingProductIds");
            Booking b = null;
            for (JsonElement p : products) {
                b = bookingOfTraveller(s, p.getAsInt());
                if (b != null) {
                    break;
                }
            }
            if (b == null) {
                throw ApiError.of(404, "No booking for these products.");
            }
            for (JsonElement k : keys) {
                Leg next = s.leg(k.getAsString());
                if (next == null) {
                    throw ApiError.of(400, "Unknown flight key " + k.getAsString());
                }
                Leg old = matchingLeg(b, next);
                for (JsonElement p : products) {
                    JsonObject t = traveller(b, p.getAsInt());
                    if (t == null || old == null) {
                        continue;
                    }
                    double diff = difference(s, b, old, next, Json.integer(t, "TravellerType", 1));
                    double fee = Json.money(FLIGHT_CHANGE_FEE * s.rate(b.basket.currency));
                    double total = Json.money(s.farePrice(next, Json.integer(t, "TravellerType", 1)) * s.rate(b.basket.currency));
                    // The new flight as the price call gives it: the change screen reads its route and fare from here.
                    JsonObject info = FlightRoutes.info(s, next, 1, 0, 0, b.basket.currency);
                    JsonObject location = Json.obj("FlightDate", next.date.atStartOfDay().format(StandInState.ISO),
                            "DeparturePointCode", Json.str(next.flight, "From"), "DeparturePointType", 1,
                            "ArrivalPointCode", Json.str(next.flight, "To"), "ArrivalPointType", 1);
                    JsonArray flights = new JsonArray();
                    flights.add(Json.obj("Key", location, "Value", Json.arr(List.of(Json.obj("Key", FlightRoutes.route(s, next), "Value", Json.arr(List.of(info)))))));
                    out.add(Json.obj("BookingProductId", p.getAsInt(), "PenaltyAmount", fee, "DifferencePrice", diff,
                            "FlightPrice", Json.obj("TotalAmount", total, "TotalFuelSurcharge", 0, "TotalServiceCharge", 0, "TotalDiscountAmount", 0,
                                    "TotalBaseAmount", Json.money(total * 0.8), "TotalTaxAmount", Json.money(total - Json.money(total * 0.8)), "Flights", flights),
                            "Description", Json.str(next.flight, "From") + "-" + Json.str(next.flight, "To") + " " + next.date));
                }
            }
            return Reply.json(out);
        });

        server.route("api/flightmodify/addtraveller", call -> {
            s.requireToken(call);
            JsonObject body = call.body();
            Session session = sessions.get(Json.str(body, "SessionID"));
            if (session == null) {
                return Reply.json(AccountRoutes.fail("No such flight change session."));
            }
            int oldSeq = Json.integer(body, "OldFlightAllotment", 0);
            if (oldSeq < 1 || oldSeq > session.booking.basket.legs.size()) {
                return Reply.json(AccountRoutes.fail("Unknown flight to change."));
            }
            double due = 0;
            for (JsonElement e : Json.arr(body, "Travellers")) {
                JsonObject t = e.getAsJsonObject();
                Leg next = s.leg(Json.str(t, "FlightKey"));
                if (next == null || s.seatsLeft(next) < session.booking.basket.adults + session.booking.basket.children) {
                    return Reply.json(AccountRoutes.fail("The new flight is not available."));
                }
                session.flights.put(oldSeq, next);
                due += Math.max(0, Json.number(t, "DifferencePrice", 0)) + Json.number(t, "PenaltyAmount", 0);
            }
            session.due = Json.money(due);
            return Reply.json(AccountRoutes.ok("Flight change priced."));
        });

        // Applies the session's changes; the amount due is added to the booking's balance and asked
        // for on the bank page.
        server.route("api/flightmodify/complate", call -> {
            s.requireToken(call);
            JsonObject body = call.body();
            Session session = sessions.remove(Json.str(body, "SessionID"));
            if (session == null) {
                return Reply.json(BookingRoutes.created(true, "No such change session.", null, null));
            }
            Booking b = session.booking;
            if (Json.integer(body, "ModifyType", 0) == 4) {
                for (Map.Entry<Integer, JsonObject> e : session.names.entrySet()) {
                    JsonObject t = b.basket.travellers.get(e.getKey() - 1);
                    t.addProperty("FirstName", Json.str(e.getValue(), "FirstName").trim());
                    t.addProperty("LastName", Json.str(e.getValue(), "LastName").trim());
                    t.addProperty("FullName", Json.str(t, "FirstName") + " " + Json.str(t, "LastName"));
                    if (Json.str(e.getValue(), "Title") != null) {
                        t.addProperty("Title", Json.str(e.getValue(), "Title"));
                    }
                }
            } else {
                for (Map.Entry<Integer, Leg> e : session.flights.entrySet()) {
                    Leg old = b.basket.legs.get(e.getKey() - 1);
                    int seats = b.basket.adults + b.basket.children;
                    s.soldSeats.merge(old.seatKey(), -seats, Integer::sum);
                    s.soldSeats.merge(e.getValue().seatKey(), seats, Integer::sum);
                    b.basket.legs.set(e.getKey() - 1, e.getValue());
                    b.basket.extras.removeIf(x -> x.kind.equals("Seat") && x.flightSequence == e.getKey());
                }
            }
            if (session.due > 0) {
                b.laterCharges = Json.money(b.laterCharges + session.due);
                b.due = Json.money(b.due + session.due);
                return Reply.json(BookingRoutes.threeD(b, Json.obj(body, "Payment")));
            }
            return Reply.json(BookingRoutes.created(false, "The booking is changed.", b.pnr, "OK"));
        });
    }

    static Booking byPnr(StandInState s, String pnr) throws ApiError {
        Booking b = pnr == null ? null : s.bookings.get(pnr.trim().toUpperCase(Locale.ROOT));
        if (b == null) {
            throw ApiError.of(404, "No booking with this PNR.");
        }
        return b;
    }

    static Booking bookingOfTraveller(StandInState s, int id) {
        for (Booking b : s.bookings.values()) {
            if (traveller(b, id) != null) {
                return b;
            }
        }
        return null;
    }

    static JsonObject traveller(Booking b, int id) {
        return BookingRoutes.traveller(b.basket, id);
    }

    /** The booked leg the new leg replaces: the one on the same route. */
    static Leg matchingLeg(Booking b, Leg next) {
        for (Leg leg : b.basket.legs) {
            if (Json.str(leg.flight, "From").equals(Json.str(next.flight, "From")) && Json.str(leg.flight, "To").equals(Json.str(next.flight, "To"))) {
                return leg;
            }
        }
        return null;
    }

    static double difference(StandInState s, Booking b, Leg old, Leg next, int travellerType) {
        double rate = s.rate(b.basket.currency);
        return Json.money(Math.max(0, s.farePrice(next, travellerType) - s.farePrice(old, travellerType)) * rate);
    }

    static JsonArray titles(int travellerType) {
        List<JsonElement> out = new ArrayList<>();
        String[] names = travellerType == 1 ? new String[]{"MR", "MS"} : new String[]{"MSTR", "MISS"};
        for (int i = 0; i < names.length; i++) {
            out.add(Json.obj("Type", i + 1, "Name", names[i], "TranslatedName", names[i], "Gender", i + 1, "Id", i + 1,
                    "ID1", String.valueOf(i + 1), "TravellerTypeId", travellerType));
        }
        return Json.arr(out);
    }
}
