/*
 * Stand-in for the airline's REST API: ancillary baskets (seats, baggage, meals, special
 * services, on a new basket or on a booking found by PNR and surname) and online check-in
 * (state per passenger, passport data, boarding passes).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import stubs.server.ApiStandInServer.ApiError;
import stubs.server.ApiStandInServer.Reply;
import stubs.server.StandInState.Basket;
import stubs.server.StandInState.Booking;
import stubs.server.StandInState.CheckInSession;
import stubs.server.StandInState.Extra;
import stubs.server.StandInState.Leg;

final class ServiceRoutes {
    /** Check-in opens this many hours before departure and closes this many before. */
    static final int CHECKIN_OPENS_HOURS = 48;
    static final int CHECKIN_CLOSES_HOURS = 2;

    private ServiceRoutes() {
    }

    static void register(ApiStandInServer server, StandInState s) {
        // An ancillary basket on a flight basket is the flight basket itself.
        server.route("api/ancillary/basket/create", call -> {
            s.requireToken(call);
            Basket b = s.basket(Json.str(call.body(), "BasketKey"));
            return Reply.json(Json.obj("BasketKey", b.key, "AncillaryDetail", availability(b)));
        });
        server.route("api/ancillary/basket/detail", call -> {
            s.requireToken(call);
            Basket b = s.basket(Json.str(call.body(), "BasketKey"));
            return Reply.json(ancillaryDetail(s, b, b.pnr == null ? null : s.bookings.get(b.pnr)));
        });
        // A new basket on a booking: its flights and travellers, no fares; extras are paid alone.
        server.route("api/ancillary/basket/createwithpnrandsurname", call -> {
            s.requireToken(call);
            JsonObject body = call.body();
            Booking booking = s.booking(Json.str(body, "ReferenceNumber"), Json.str(body, "Surname"));
            if (booking.cancelled) {
                throw ApiError.of(409, "The booking is cancelled.");
            }
            Basket b = s.newBasket();
            b.pnr = booking.pnr;
            b.currency = booking.basket.currency;
            b.adults = booking.basket.adults;
            b.children = booking.basket.children;
            b.infants = booking.basket.infants;
            b.legs.addAll(booking.basket.legs);
            b.travellers.addAll(booking.basket.travellers);
            b.owner = booking.owner;
            return Reply.json(Json.obj("BasketKey", b.key, "AncillaryDetail", availability(b)));
        });

        server.route("api/ancillary/seat/list", call -> {
            s.requireToken(call);
            JsonObject body = call.body();
            Basket b = s.basket(Json.str(body, "BasketKey"));
            JsonArray flights = new JsonArray();
            for (int seq : sequences(b, Json.integer(body, "FlightSequence", -1))) {
                flights.add(seatFlight(s, b, seq));
            }
            return Reply.json(Json.obj("BasketKey", b.key, "Flights", flights));
        });
        server.route("api/ancillary/baggage/list", call -> {
            s.requireToken(call);
            JsonObject body = call.body();
            Basket b = s.basket(Json.str(body, "BasketKey"));
            JsonArray flights = new JsonArray();
            for (int seq : sequences(b, Json.integer(body, "FlightSequence", -1))) {
                JsonArray bags = new JsonArray();
                for (JsonElement e : s.ancillaries.getAsJsonArray("Baggage")) {
                    bags.add(priced(s, b, e.getAsJsonObject(), "BaggageKey", seq));
                }
                flights.add(Json.obj("FlightSequence", seq - 1, "Baggages", bags));
            }
            return Reply.json(Json.obj("BasketKey", b.key, "Flights", flights));
        });
        server.route("api/ancillary/meal/list", call -> {
            s.requireToken(call);
            JsonObject body = call.body();
            Basket b = s.basket(Json.str(body, "BasketKey"));
            JsonArray flights = new JsonArray();
            for (int seq : sequences(b, Json.integer(body, "FlightSequence", -1))) {
                JsonArray groups = new JsonArray();
                for (JsonElement g : s.ancillaries.getAsJsonArray("MealGroups")) {
                    JsonObject group = g.getAsJsonObject();
                    JsonArray meals = new JsonArray();
                    for (JsonElement m : Json.arr(group, "Meals")) {
                        meals.add(priced(s, b, m.getAsJsonObject(), "MealKey", seq));
                    }
                    groups.add(Json.obj("Name", Json.str(group, "Name"), "OrderNumber", Json.integer(group, "OrderNumber", 0),
                            "TotalQuota", Json.integer(group, "TotalQuota", 0), "Meals", meals));
                }
                flights.add(Json.obj("FlightSequence", seq - 1, "Groups", groups));
            }
            return Reply.json(Json.obj("BasketKey", b.key, "Flights", flights));
        });
        server.route("api/ancillary/specialservice/list", call -> {
            s.requireToken(call);
            JsonObject body = call.body();
            Basket b = s.basket(Json.str(body, "BasketKey"));
            JsonArray flights = new JsonArray();
            for (int seq : sequences(b, Json.integer(body, "FlightSequence", -1))) {
                JsonArray services = new JsonArray();
                for (JsonElement e : s.ancillaries.getAsJsonArray("SpecialServices")) {
                    JsonObject service = priced(s, b, e.getAsJsonObject(), "SpecialServiceKey", seq);
                    service.addProperty("FreeQuota", Json.integer(service, "TotalQuota", 0) - taken(s, b.legs.get(seq - 1), "SpecialService", Json.str(service, "Code")));
                    services.add(service);
                }
                flights.add(Json.obj("FlightSequence", seq - 1, "SpecialServiceGroups", s.ancillaries.getAsJsonArray("SpecialServiceGroups"),
                        "SpecialServices", services));
            }
            return Reply.json(Json.obj("BasketKey", b.key, "Flights", flights));
        });

        server.route("api/ancillary/basket/seat/add", call -> add(s, call.body(), "Seat", "SeatSelection", "SeatKey"));
        server.route("api/ancillary/basket/baggage/add", call -> add(s, call.body(), "Baggage", "BaggageSelection", "BaggageKey"));
        server.route("api/ancillary/basket/meal/add", call -> add(s, call.body(), "Meal", "MealSelection", "MealKey"));
        server.route("api/ancillary/basket/specialservice/add", call -> add(s, call.body(), "SpecialService", "SpecialServiceSelection", "SpecialServiceKey"));
        server.route("api/ancillary/basket/seat/cancel", call -> cancel(s, call.body(), "Seat"));
        server.route("api/ancillary/basket/baggage/cancel", call -> cancel(s, call.body(), "Baggage"));
        server.route("api/ancillary/basket/meal/cancel", call -> cancel(s, call.body(), "Meal"));
        server.route("api/ancillary/basket/specialservice/cancel", call -> cancel(s, call.body(), "SpecialService"));

        // ------------------------------------------------------------------ check-in
        server.route("api/flight/checkin/checkbysurname", call -> {
            s.requireToken(call);
            JsonObject body = call.body();
            Booking booking;
            try {
                booking = s.booking(Json.str(body, "ReferenceNumber"), Json.str(body, "Surname"));
            } catch (ApiError e) {
                return Reply.json(Json.obj("Flights", new JsonArray(), "ErrorCode", "NOT_FOUND", "ErrorMessage", "No booking found for this PNR and surname."));
            }
            if (booking.cancelled) {
                return Reply.json(Json.obj("Flights", new JsonArray(), "ErrorCode", "CANCELLED", "ErrorMessage", "The booking is cancelled."));
            }
            JsonArray flights = new JsonArray();
            for (int seq = 1; seq <= booking.basket.legs.size(); seq++) {
                if (open(booking.basket.legs.get(seq - 1))) {
                    flights.add(checkInFlight(s, booking, seq, null));
                }
            }
            if (flights.size() == 0) {
                return Reply.json(Json.obj("Flights", flights, "ErrorCode", "NOT_OPEN",
                        "ErrorMessage", "Online check-in opens " + CHECKIN_OPENS_HOURS + " hours before departure."));
            }
            return Reply.json(Json.obj("Flights", flights, "ErrorCode", null, "ErrorMessage", null));
        });
        server.route("api/flight/checkin/create", call -> {
            s.requireToken(call);
            JsonObject body = call.body();
            Booking booking = s.bookings.get(String.valueOf(Json.str(body, "BookingReferenceNumber")).toUpperCase(Locale.ROOT));
            if (booking == null) {
                return Reply.json(AccountRoutes.fail("No booking with this reference."));
            }
            int seq = flightSequence(booking, Json.str(body, "FlightKey"));
            if (seq < 1 || !open(booking.basket.legs.get(seq - 1))) {
                return Reply.json(AccountRoutes.fail("Check-in is not open for this flight."));
            }
            CheckInSession session = new CheckInSession(s.newToken(), booking, seq);
            for (JsonElement k : Json.arr(body, "TravellerKey")) {
                int t = travellerOfKey(k.getAsString());
                if (t < 1 || t > booking.basket.travellers.size()) {
                    return Reply.json(AccountRoutes.fail("Unknown traveller key " + k.getAsString()));
                }
                if (booking.checkedIn.containsKey(seq + ":" + t)) {
                    return Reply.json(AccountRoutes.fail("Traveller " + t + " is already checked in."));
                }
                session.travellers.add(t);
            }
            if (session.travellers.isEmpty()) {
                return Reply.json(AccountRoutes.fail("Choose at least one traveller."));
            }
            // Each traveller holds a seat while checking in: the one booked, else a free one given now.
            for (int t : session.travellers) {
                holdSeat(s, booking.basket, seq, t);
            }
            s.checkInSessions.put(session.id, session);
            return Reply.json(Json.obj("IsOk", true, "Message", session.id, "ErrorMessage", null));
        });
        server.route("api/flight/checkin/get", call -> {
            s.requireToken(call);
            CheckInSession session = session(s, call.field("SessionID"));
            JsonObject flight = checkInFlight(s, session.booking, session.flightSequence, session);
            return Reply.json(Json.obj("Travellers", flight.get("Traveller"), "Flight", flight));
        });
        server.route("api/flight/checkin/apisupdate", call -> {
            s.requireToken(call);
            JsonObject body = call.body();
            CheckInSession session = session(s, Json.str(body, "SessionID"));
            for (JsonElement e : Json.arr(body, "FlightApisItemRequest")) {
                JsonObject item = e.getAsJsonObject();
                String key = Json.str(item, "FlightCheckinTravellerApisKey");
                String value = Json.str(item, "Value");
                if (key == null || !key.startsWith(session.id + ":")) {
                    return Reply.json(AccountRoutes.fail("Unknown passport field " + key));
                }
                if (value == null || value.trim().isEmpty()) {
                    return Reply.json(AccountRoutes.fail("Please fill in every required field."));
                }
                session.apis.put(key, value.trim());
            }
            return Reply.json(AccountRoutes.ok("Saved."));
        });
        // Completes the session: every traveller needs the passport fields; each gets a seat.
        server.route("api/flight/checkin/complate", call -> {
            s.requireToken(call);
            CheckInSession session = session(s, call.field("SessionID"));
            for (int t : session.travellers) {
                for (String field : apisFields()) {
                    if (!session.apis.containsKey(apisKey(session, t, field))) {
                        return Reply.json(AccountRoutes.fail("Passport data missing for traveller " + t + "."));
                    }
                }
            }
            for (int t : session.travellers) {
                session.booking.checkedIn.put(session.flightSequence + ":" + t, holdSeat(s, session.booking.basket, session.flightSequence, t));
            }
            s.checkInSessions.remove(session.id);
            return Reply.json(AccountRoutes.ok("Check-in complete."));
        });
        server.route("api/output/getboardinghtml", call -> {
            s.requireToken(call);
            String key = call.field("TravellerCheckinKey");
            for (Booking b : s.bookings.values()) {
                for (java.util.Map.Entry<String, String> e : b.checkedIn.entrySet()) {
                    String[] ft = e.getKey().split(":");
                    if (checkinKey(b, Integer.parseInt(ft[0]), Integer.parseInt(ft[1])).equals(key)) {
                        JsonObject t = b.basket.travellers.get(Integer.parseInt(ft[1]) - 1);
                        Leg leg = b.basket.legs.get(Integer.parseInt(ft[0]) - 1);
                        return Reply.text("<html><body><h1>Boarding pass</h1><p>" + Json.str(t, "FirstName") + " " + Json.str(t, "LastName")
                                + "</p><p>" + Json.str(leg.flight, "AirlineCode") + Json.str(leg.flight, "FlightNumber") + " "
                                + Json.str(leg.flight, "From") + "-" + Json.str(leg.flight, "To") + " " + leg.departure().format(StandInState.ISO)
                                + "</p><p>Seat " + e.getValue() + "</p><p>PNR " + b.pnr + "</p></body></html>");
                    }
                }
            }
            throw ApiError.of(404, "No boarding pass for this key.");
        });
        ApiStandInServer.Route mail = call -> {
            JsonObject body = call.body();
            String email = Json.str(body, "email");
            String key = Json.str(body, "key");
            boolean ok = email != null && email.contains("@") && key != null && !key.isEmpty();
            if (ok) {
                s.sentMails.add(Json.obj("To", email, "Subject", "Your boarding pass", "Key", key));
            }
            return Reply.json(Json.obj("data", Json.obj("hasProblem", !ok, "message", ok ? "Sent." : "E-mail address and key are required.")));
        };
        server.route("api/checkin/sendboardingpass", mail);
        server.route("{}/checkin/sendboardingpassmail", mail);
    }

    // ---------------------------------------------------------------------- ancillaries

    static JsonObject availability(Basket b) {
        return Json.obj("AvailableForBaggageSale", true, "AvailableForMealSale", true, "AvailableForSeatSale", true,
                "AvailableForSpecialService", true);
    }

    /**
     * One flight sequence, or all of them when -1. On the wire ancillary flight and traveller
     * sequences count from 0 (the app uses them as list indexes); inside, legs and travellers
     * count from 1, so the answer is the inner numbers.
     */
    static List<Integer> sequences(Basket b, int asked) throws ApiError {
        List<Integer> out = new ArrayList<>();
        if (asked >= 0) {
            if (asked >= b.legs.size()) {
                throw ApiError.of(400, "No flight " + asked + " in this basket.");
            }
            out.add(asked + 1);
        } else {
            for (int i = 1; i <= b.legs.size(); i++) {
                out.add(i);
            }
        }
        return out;
    }

    /** A catalogue item with its key for this basket flight and its price in the basket currency. */
    static JsonObject priced(StandInState s, Basket b, JsonObject item, String keyName, int seq) {
        JsonObject o = item.deepCopy();
        double price = Json.money(Json.number(item, "Price", 0) * s.rate(b.currency));
        o.addProperty(keyName, b.legs.get(seq - 1).seatKey() + "_" + Json.str(item, "Code"));
        o.addProperty("Price", price);
        o.addProperty("PriceWithoutDiscount", price);
        o.addProperty("DiscountPrice", 0);
        o.addProperty("CurrencyCode", b.currency);
        o.addProperty("selected", false);
        return o;
    }

    /** How many of one item (by code) are sold on a leg, over all bookings and baskets. */
    static int taken(StandInState s, Leg leg, String kind, String code) {
        int n = 0;
        String key = leg.seatKey() + "_" + code;
        for (Basket b : s.baskets.values()) {
            for (Extra x : b.extras) {
                if (x.kind.equals(kind) && x.key.equals(key)) {
                    n++;
                }
            }
        }
        return n;
    }

    /** The traveller's seat on the flight: the one in the basket, else a free one put in the basket at no cost. */
    static String holdSeat(StandInState s, Basket b, int flight, int traveller) {
        String seat = seatOf(b, flight, traveller);
        if (seat == null) {
            Leg leg = b.legs.get(flight - 1);
            seat = freeSeat(s, leg);
            b.extras.add(new Extra("Seat", flight, traveller, leg.seatKey() + "_" + seat, 0,
                    Json.obj("RowNumber", Integer.parseInt(seat.substring(0, seat.length() - 1)), "ColumnTitle", seat.substring(seat.length() - 1))));
        }
        return seat;
    }

    static String seatOf(Basket b, int flight, int traveller) {
        for (Extra x : b.extras) {
            if (x.kind.equals("Seat") && x.flightSequence == flight && x.travellerSequence == traveller) {
                return x.key.substring(x.key.lastIndexOf('_') + 1);
            }
        }
        return null;
    }

    /** Seat keys taken on a leg by any basket, the second seats of double seats (EXST) among them. */
    static List<String> takenSeats(StandInState s, Leg leg) {
        List<String> out = new ArrayList<>();
        for (Basket b : s.baskets.values()) {
            for (Extra x : b.extras) {
                if (x.kind.equals("Seat") && x.key.startsWith(leg.seatKey() + "_")) {
                    out.add(x.key);
                }
                String extraSeat = extraSeat(x);
                if (extraSeat != null && extraSeat.startsWith(leg.seatKey() + "_")) {
                    out.add(extraSeat);
                }
            }
        }
        return out;
    }

    /** The second seat a double seat (EXST) keeps free, or null. */
    static String extraSeat(Extra x) {
        return x.kind.equals("SpecialService") ? Json.str(x.item, "ExtraSeatKey") : null;
    }

    static String freeSeat(StandInState s, Leg leg) {
        JsonObject seats = s.ancillaries.getAsJsonObject("Seats");
        List<String> taken = takenSeats(s, leg);
        for (int row = Json.integer(seats, "Rows", 30); row >= 1; row--) {
            for (JsonElement c : Json.arr(seats, "Columns")) {
                String seat = row + c.getAsString();
                if (!taken.contains(leg.seatKey() + "_" + seat) && !blocked(seats, seat)) {
                    return seat;
                }
            }
        }
        throw new IllegalStateException("The aircraft is full.");
    }

    static boolean blocked(JsonObject seats, String seat) {
        for (JsonElement e : Json.arr(seats, "Blocked")) {
            if (e.getAsString().equals(seat)) {
                return true;
            }
        }
        return false;
    }

    static JsonObject category(JsonObject seats, int row) {
        JsonObject standard = null;
        for (JsonElement e : Json.arr(seats, "Categories")) {
            JsonObject c = e.getAsJsonObject();
            JsonArray rows = Json.arr(c, "Rows");
            if (rows.size() == 0) {
                standard = c;
            }
            for (JsonElement r : rows) {
                if (r.getAsInt() == row) {
                    return c;
                }
            }
        }
        return standard;
    }

    static JsonObject seatFlight(StandInState s, Basket b, int seq) {
        Leg leg = b.legs.get(seq - 1);
        JsonObject seats = s.ancillaries.getAsJsonObject("Seats");
        List<String> taken = takenSeats(s, leg);
        JsonArray columns = Json.arr(seats, "Columns");
        // The cabin's sections are the columns on either side of the aisle, each with its rows and titles.
        int aisle = Json.integer(seats, "Aisle", columns.size());
        JsonArray[] rows = {new JsonArray(), new JsonArray()};
        for (int row = 1; row <= Json.integer(seats, "Rows", 30); row++) {
            JsonObject cat = category(seats, row);
            double price = Json.money(Json.number(cat, "Price", 0) * s.rate(b.currency));
            JsonArray[] cols = {new JsonArray(), new JsonArray()};
            int col = 1;
            for (JsonElement c : columns) {
                String seat = row + c.getAsString();
                String key = leg.seatKey() + "_" + seat;
                int status;
                if (blocked(seats, seat)) {
                    status = 3;
                } else if (taken.contains(key)) {
                    // Taken seats are reserved (4), this basket's own among them with its
                    // traveller's name (the app offers those for deletion); 2, a seat held in a
                    // basket, is not answered.
                    status = 4;
                } else {
                    status = 1;
                }
                cols[col > aisle ? 1 : 0].add(Json.obj("RowNumber", row, "ColumnTitle", c.getAsString(), "ColumnNumber", col++, "SeatKey", key,
                        "CategoryCode", Json.str(cat, "Code"), "CategoryName", Json.str(cat, "Name"), "CategoryColor", Json.str(cat, "Color"),
                        "SeatPrice", price, "Price", price, "SeatPriceWithoutDiscount", price, "DiscountSeatPrice", 0, "DiscountPrice", 0,
                        "CurrencyCode", b.currency, "Status", String.valueOf(status), "Cabin", "Y", "CabinOrderNumber", 1,
                        "PropertyList", new JsonArray(), "Location", c.getAsString().matches("[AF]") ? "Window" : c.getAsString().matches("[CD]") ? "Aisle" : "Middle",
                        "TravellerInfo", status == 4 ? occupant(b, seq, key) : null));
            }
            for (int i = 0; i < 2; i++) {
                rows[i].add(Json.obj("Id", row, "Columns", cols[i]));
            }
        }
        JsonArray[] titles = {new JsonArray(), new JsonArray()};
        int n = 1;
        for (JsonElement c : columns) {
            titles[n > aisle ? 1 : 0].add(Json.obj("Number", n, "Title", c.getAsString(), "OrderNumber", n, "width", 1));
            n++;
        }
        JsonArray categories = new JsonArray();
        for (JsonElement e : Json.arr(seats, "Categories")) {
            JsonObject c = e.getAsJsonObject();
            double price = Json.money(Json.number(c, "Price", 0) * s.rate(b.currency));
            categories.add(Json.obj("Code", Json.str(c, "Code"), "Name", Json.str(c, "Name"), "Color", Json.str(c, "Color"),
                    "FromPrice", price, "FromPriceWithoutDiscount", price, "DiscountPrice", 0, "CurrencyCode", b.currency,
                    "AircraftSeatCabin", "Y", "Remark", null));
        }
        JsonArray sections = new JsonArray();
        for (int i = 0; i < 2; i++) {
            if (titles[i].size() > 0) {
                sections.add(Json.obj("SectionName", "Economy", "Rows", rows[i], "ColumnTitles", titles[i]));
            }
        }
        JsonObject cabin = Json.obj("Name", "Economy", "Sections", sections);
        return Json.obj("FlightSequence", seq - 1, "SeatConfiguration", Json.obj("Cabins", Json.arr(List.of(cabin))),
                "SeatConfigurationPriceCategory", categories);
    }

    /** Who sits on a taken seat: this basket's traveller by name; another party's without names. */
    static JsonObject occupant(Basket b, int seq, String key) {
        for (Extra x : b.extras) {
            if ((x.kind.equals("Seat") && x.key.equals(key) || key.equals(extraSeat(x))) && x.flightSequence == seq) {
                JsonObject t = b.travellers.get(x.travellerSequence - 1);
                String first = Json.str(t, "FirstName") == null ? "" : Json.str(t, "FirstName");
                String last = Json.str(t, "LastName") == null ? "" : Json.str(t, "LastName");
                return Json.obj("TravellerTypeId", Json.integer(t, "TravellerType", 1), "FirstName", first, "LastName", last,
                        "FullName", (first + " " + last).trim(), "ShowName", (first + " " + last).trim(), "SecondName", "", "Title", Json.str(t, "Title"));
            }
        }
        return Json.obj("TravellerTypeId", 0, "FirstName", "", "LastName", "", "FullName", "", "ShowName", "", "SecondName", "", "Title", "");
    }

    static boolean mine(Basket b, int seq, String key) {
        for (Extra x : b.extras) {
            if ((x.kind.equals("Seat") && x.key.equals(key) || key.equals(extraSeat(x))) && x.flightSequence == seq) {
                return true;
            }
        }
        return false;
    }

    /** Finds a catalogue item by its basket key ("<flight>_<date>_<code>"). */
    static JsonObject item(StandInState s, Basket b, String kind, String key, int seq) {
        Leg leg = b.legs.get(seq - 1);
        if (key == null || !key.startsWith(leg.seatKey() + "_")) {
            return null;
        }
        String code = key.substring(leg.seatKey().length() + 1);
        if (kind.equals("Seat")) {
            JsonObject seats = s.ancillaries.getAsJsonObject("Seats");
            if (!code.matches("\\d+[A-Z]") || blocked(seats, code)) {
                return null;
            }
            int row = Integer.parseInt(code.substring(0, code.length() - 1));
            if (row < 1 || row > Json.integer(seats, "Rows", 30)) {
                return null;
            }
            JsonObject cat = category(seats, row);
            return Json.obj("Code", code, "RowNumber", row, "ColumnTitle", code.substring(code.length() - 1),
                    "Price", Json.number(cat, "Price", 0), "CategoryName", Json.str(cat, "Name"));
        }
        String list = kind.equals("Baggage") ? "Baggage" : kind.equals("SpecialService") ? "SpecialServices" : null;
        List<JsonElement> catalogue = new ArrayList<>();
        if (list != null) {
            s.ancillaries.getAsJsonArray(list).forEach(catalogue::add);
        } else {
            for (JsonElement g : s.ancillaries.getAsJsonArray("MealGroups")) {
                Json.arr(g.getAsJsonObject(), "Meals").forEach(catalogue::add);
            }
        }
        for (JsonElement e : catalogue) {
            if (Json.str(e.getAsJsonObject(), "Code").equals(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static Reply add(StandInState s, JsonObject body, String kind, String listName, String keyName) throws ApiError {
        Basket b = s.basket(Json.str(body, "BasketKey"));
        JsonArray selection = Json.arr(body, listName);
        List<Extra> adding = new ArrayList<>();
        for (JsonElement e : selection) {
            JsonObject sel = e.getAsJsonObject();
            int flight = Json.integer(sel, "FlightSequence", -1) + 1;
            int traveller = Json.integer(sel, "TravellerSequence", -1) + 1;
            if (flight < 1 || flight > b.legs.size() || traveller < 1 || traveller > b.travellers.size()) {
                return Reply.json(Json.obj("OperationComplete", AccountRoutes.fail("Unknown flight or traveller.")));
            }
            String key = Json.str(sel, keyName);
            JsonObject item = item(s, b, kind, key, flight);
            if (item == null) {
                return Reply.json(Json.obj("OperationComplete", AccountRoutes.fail("Unknown item " + key)));
            }
            boolean infant = Json.integer(b.travellers.get(traveller - 1), "TravellerType", 1) == 3;
            if (kind.equals("Seat") && infant) {
                return Reply.json(Json.obj("OperationComplete", AccountRoutes.fail("Infants sit on an adult's lap.")));
            }
            if (kind.equals("Seat")) {
                List<String> taken = takenSeats(s, b.legs.get(flight - 1));
                if (taken.contains(key) && !mine(b, flight, key)) {
                    return Reply.json(Json.obj("OperationComplete", AccountRoutes.fail("This seat is taken.")));
                }
            }
            if (kind.equals("SpecialService") && Json.bool(item, "IsLimited")
                    && taken(s, b.legs.get(flight - 1), kind, Json.str(item, "Code")) >= Json.integer(item, "TotalQuota", 0)) {
                return Reply.json(Json.obj("OperationComplete", AccountRoutes.fail("No more of this service on the flight.")));
            }
            String extraSeatKey = Json.str(sel, "ExtraSeatKey");
            if (kind.equals("SpecialService") && extraSeatKey != null) {
                if (item(s, b, "Seat", extraSeatKey, flight) == null || takenSeats(s, b.legs.get(flight - 1)).contains(extraSeatKey)) {
                    return Reply.json(Json.obj("OperationComplete", AccountRoutes.fail("The second seat is not free.")));
                }
                item = item.deepCopy();
                item.addProperty("ExtraSeatKey", extraSeatKey);
            }
            double price = Json.money(Json.number(item, "Price", 0) * s.rate(b.currency));
            adding.add(new Extra(kind, flight, traveller, key, price, item));
        }
        for (Extra x : adding) {
            if (!kind.equals("SpecialService")) {
                BookingRoutes.removeExtras(b, kind, x.flightSequence, x.travellerSequence);
            }
            b.extras.add(x);
        }
        return Reply.json(Json.obj("OperationComplete", AccountRoutes.ok(adding.size() + " added.")));
    }

    static Reply cancel(StandInState s, JsonObject body, String kind) throws ApiError {
        Basket b = s.basket(Json.str(body, "BasketKey"));
        int removed = 0;
        for (java.util.Iterator<Extra> it = b.extras.iterator(); it.hasNext(); ) {
            Extra x = it.next();
            if (!x.kind.equals(kind)) {
                continue;
            }
            if (matches(body, x)) {
                it.remove();
                removed++;
            }
        }
        return Reply.json(Json.obj("OperationComplete", removed > 0 ? AccountRoutes.ok(removed + " removed.") : AccountRoutes.fail("Nothing to remove.")));
    }

    /** A cancel body names items by key, or by flight and traveller sequence, in any list. */
    private static boolean matches(JsonObject body, Extra x) {
        for (java.util.Map.Entry<String, JsonElement> entry : body.entrySet()) {
            if (!entry.getValue().isJsonArray()) {
                continue;
            }
            for (JsonElement e : entry.getValue().getAsJsonArray()) {
                if (e.isJsonPrimitive() && e.getAsString().equals(x.key)) {
                    return true;
                }
                if (e.isJsonObject()) {
                    JsonObject o = e.getAsJsonObject();
                    boolean keyMatch = false;
                    for (java.util.Map.Entry<String, JsonElement> f : o.entrySet()) {
                        if (f.getKey().endsWith("Key") && f.getValue().isJsonPrimitive() && f.getValue().getAsString().equals(x.key)) {
                            keyMatch = true;
                        }
                    }
                    boolean seqMatch = Json.integer(o, "FlightSequence", -2) + 1 == x.flightSequence
                            && Json.integer(o, "TravellerSequence", -2) + 1 == x.travellerSequence;
                    if (keyMatch || seqMatch) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** ReservedOrBasketAncillary: status 1 lists the basket's own extras, 2 those booked before. */
    static JsonObject ancillaryLists(StandInState s, Basket b, int status) {
        List<Extra> extras = new ArrayList<>();
        if (status == 1) {
            extras.addAll(b.extras);
        } else if (b.pnr != null && s.bookings.containsKey(b.pnr)) {
            extras.addAll(s.bookings.get(b.pnr).basket.extras);
        }
        JsonArray seats = new JsonArray();
        JsonArray bags = new JsonArray();
        JsonArray meals = new JsonArray();
        JsonArray services = new JsonArray();
        double total = 0;
        for (Extra x : extras) {
            total += x.price;
            JsonObject item = x.item.deepCopy();
            item.addProperty("Price", x.price);
            item.addProperty("CurrencyCode", b.currency);
            String st = String.valueOf(status);
            switch (x.kind) {
                case "Seat":
                    item.addProperty("SeatKey", x.key);
                    item.addProperty("SeatPrice", x.price);
                    seats.add(Json.obj("Status", st, "SeatKey", x.key, "FlightSequence", x.flightSequence - 1, "TravellerSequence", x.travellerSequence - 1, "Seat", item));
                    break;
                case "Baggage":
                    item.addProperty("BaggageKey", x.key);
                    bags.add(Json.obj("Status", st, "BaggageKey", x.key, "FlightSequence", x.flightSequence - 1, "TravellerSequence", x.travellerSequence - 1, "Baggage", item));
                    break;
                case "Meal":
                    item.addProperty("MealKey", x.key);
                    meals.add(Json.obj("Status", st, "MealKey", x.key, "FlightSequence", x.flightSequence - 1, "TravellerSequence", x.travellerSequence - 1, "Meal", item));
                    break;
                default:
                    item.addProperty("SpecialServiceKey", x.key);
                    services.add(Json.obj("Status", st, "SpecialServiceKey", x.key, "FlightSequence", x.flightSequence - 1, "TravellerSequence", x.travellerSequence - 1, "SpecialService", item, "ExtraSeatKey", extraSeat(x)));
            }
        }
        return Json.obj("SeatList", seats, "BaggageList", bags, "MealList", meals, "SpecialServiceList", services, "TotalPrice", Json.money(total));
    }

    static JsonArray ancillaryFlights(StandInState s, Basket b) {
        JsonArray out = new JsonArray();
        for (int seq = 1; seq <= b.legs.size(); seq++) {
            out.add(ancillaryFlight(s, b.legs.get(seq - 1), seq - 1));
        }
        return out;
    }

    static JsonObject ancillaryFlight(StandInState s, Leg leg, int seq) {
        JsonObject from = s.airport(Json.str(leg.flight, "From"));
        JsonObject to = s.airport(Json.str(leg.flight, "To"));
        return Json.obj("AirlineCode", Json.str(leg.flight, "AirlineCode"), "FlightNumber", Json.str(leg.flight, "FlightNumber"),
                "DepartureTime", leg.departure().format(StandInState.ISO), "ArriveTime", leg.arrival().format(StandInState.ISO),
                "DepartureDate", leg.departure().format(StandInState.ISO), "ArriveDate", leg.arrival().format(StandInState.ISO),
                "DepartureAirportCode", Json.str(from, "Code"), "ArriveAirportCode", Json.str(to, "Code"),
                "DepartureAirportName", Json.str(from, "Name"), "ArriveAirportName", Json.str(to, "Name"),
                "DepartureCityCode", Json.str(from, "Code"), "ArriveCityCode", Json.str(to, "Code"),
                "DepartureCityName", Json.str(from, "CityName"), "ArriveCityName", Json.str(to, "CityName"),
                "AirFareCode", Json.str(leg.fare, "Code"), "AirFareName", Json.str(leg.fare, "Name"),
                "BaggageFlag", true, "MealFlag", true, "SeatFlag", true, "SpecialServiceFlag", true, "DutyFreeFlag", false, "Sequence", seq);
    }

    static JsonObject ancillaryDetail(StandInState s, Basket b, Booking booking) {
        return Json.obj("Flights", ancillaryFlights(s, b), "Travellers", BookingRoutes.travellers(b),
                "BasketAncillary", ancillaryLists(s, b, 1), "ReservedAncillary", ancillaryLists(s, b, 2),
                "AvailableForBaggageSale", true, "AvailableForMealSale", true, "AvailableForSeatSale", true,
                "AvailableForSpecialService", true, "BasketKey", b.key);
    }

    // ---------------------------------------------------------------------- check-in helpers

    static boolean open(Leg leg) {
        LocalDateTime now = LocalDateTime.now();
        return now.isAfter(leg.departure().minusHours(CHECKIN_OPENS_HOURS)) && now.isBefore(leg.departure().minusHours(CHECKIN_CLOSES_HOURS));
    }

    static int flightSequence(Booking b, String flightKey) {
        for (int i = 0; i < b.basket.legs.size(); i++) {
            if (b.basket.legs.get(i).key().equals(flightKey)) {
                return i + 1;
            }
        }
        return -1;
    }

    static String travellerKey(Booking b, int traveller) {
        return b.pnr + "-T" + traveller;
    }

    static int travellerOfKey(String key) {
        int i = key == null ? -1 : key.lastIndexOf("-T");
        try {
            return i < 0 ? -1 : Integer.parseInt(key.substring(i + 2));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static String checkinKey(Booking b, int flight, int traveller) {
        return b.pnr + "-F" + flight + "-T" + traveller;
    }

    /** The item codes the app's check-in form knows: free text, a country list, a day picker. */
    static String apisCode(String field) {
        switch (field) {
            case "DocumentNumber":
                return "DOCNUMBER";
            case "Nationality":
                return "NAT";
            default:
                return "DOCEXPDATE";
        }
    }

    /** The countries offered for the nationality; the other fields take free values. */
    static JsonArray possibleValues(String field) {
        JsonArray values = new JsonArray();
        if (field.equals("Nationality")) {
            String[][] countries = {{"DE", "Germany"}, {"NL", "Netherlands"}, {"PL", "Poland"}, {"TR", "Turkey"}, {"GB", "United Kingdom"}};
            for (String[] c : countries) {
                values.add(Json.obj("FlightApisItemKey", field, "ItemName", c[1], "ItemValue", c[0]));
            }
        }
        return values;
    }

    static String[] apisFields() {
        return new String[]{"DocumentNumber", "Nationality", "DocumentExpiry"};
    }

    static String apisKey(CheckInSession session, int traveller, String field) {
        return session.id + ":" + traveller + ":" + field;
    }

    static CheckInSession session(StandInState s, String id) throws ApiError {
        CheckInSession session = id == null ? null : s.checkInSessions.get(id);
        if (session == null) {
            throw ApiError.of(404, "No such check-in session.");
        }
        return session;
    }

    static JsonObject checkInFlight(StandInState s, Booking b, int seq, CheckInSession session) {
        Leg leg = b.basket.legs.get(seq - 1);
        JsonObject f = ancillaryFlight(s, leg, seq);
        JsonObject fromAirport = null;
        for (JsonElement e : s.content.getAsJsonArray("CheckInAirports")) {
            if (Json.str(e.getAsJsonObject(), "code").equals(Json.str(leg.flight, "From"))) {
                fromAirport = e.getAsJsonObject();
            }
        }
        f.addProperty("Via", (String) null);
        f.addProperty("FlightKey", leg.key());
        f.addProperty("Duration", String.format(Locale.ROOT, "%d:%02d", Json.integer(leg.flight, "DurationMinutes", 0) / 60, Json.integer(leg.flight, "DurationMinutes", 0) % 60));
        f.addProperty("FareClass", Json.str(leg.fare, "Name"));
        f.addProperty("OnlineBoardingCardFlag", fromAirport != null && Json.bool(fromAirport, "onlineBoardingCardFlag"));
        JsonArray travellers = new JsonArray();
        for (int t = 1; t <= b.basket.travellers.size(); t++) {
            if (session != null && !session.travellers.contains(t) || b.cancelledProducts.contains(seq + ":" + t)) {
                continue;
            }
            JsonObject src = b.basket.travellers.get(t - 1);
            if (Json.integer(src, "TravellerType", 1) == 3) {
                continue;
            }
            String seat = b.checkedIn.get(seq + ":" + t);
            JsonObject o = src.deepCopy();
            o.addProperty("TravellerTypeName", Json.integer(src, "TravellerType", 1) == 2 ? "Child" : "Adult");
            o.addProperty("TravellerKey", travellerKey(b, t));
            o.addProperty("TravellerCheckinKey", seat == null ? null : checkinKey(b, seq, t));
            o.addProperty("SequenceNumber", t);
            o.addProperty("SourceType", 1);
            o.addProperty("HasCheckin", seat != null);
            // The seat shown is the one checked in with, else the one in the booking (booked, or held by a check-in).
            String shown = seat != null ? seat : seatOf(b.basket, seq, t);
            o.addProperty("RowNumber", shown == null ? 0 : Integer.parseInt(shown.substring(0, shown.length() - 1)));
            o.addProperty("ColumnTitle", shown == null ? null : shown.substring(shown.length() - 1));
            // The app decodes the code as Base64 (the bytes of a picture); here the bytes are the bar code text.
            o.addProperty("QrCode", seat == null ? null : java.util.Base64.getEncoder().encodeToString(("M1" + Json.str(src, "LastName") + "/"
                    + Json.str(src, "FirstName") + " " + b.pnr + " " + leg.key()).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            o.addProperty("BoardingTime", seat == null ? null : leg.departure().minusMinutes(40).format(StandInState.ISO));
            o.addProperty("SendMail", false);
            JsonArray apis = new JsonArray();
            if (session != null) {
                for (String field : apisFields()) {
                    String key = apisKey(session, t, field);
                    apis.add(Json.obj("FlightApisItemKey", field, "FlightApisItemCode", apisCode(field), "FlightApisItemName", field.replaceAll("(?<=[a-z])(?=[A-Z])", " "),
                            "FlightApisItemValue", session.apis.get(key), "DefaultValue", null, "MinValue", null, "MaxValue", null,
                            "FieldTypes", field.equals("DocumentExpiry") ? 2 : 1, "FieldLenght", 20, "IsMandatory", true,
                            "FlightCheckinTravellerApisKey", key, "PossibleValues", possibleValues(field)));
                }
            }
            o.add("ApisList", apis);
            o.add("Infant", null);
            travellers.add(o);
        }
        f.add("Traveller", travellers);
        return f;
    }
}
