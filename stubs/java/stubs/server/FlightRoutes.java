/*
 * Stand-in for the airline's REST API: airports and routes, flight dates, flight search, prices
 * and the monthly price calendar, computed from the schedule data file.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import stubs.server.ApiStandInServer.ApiError;
import stubs.server.ApiStandInServer.Reply;
import stubs.server.StandInState.Leg;

final class FlightRoutes {
    /** How far ahead the schedule is sold. */
    static final int DAYS_AHEAD = 330;

    private FlightRoutes() {
    }

    static void register(ApiStandInServer server, StandInState s) {
        // Without a departure airport: every airport flights leave from; with one: where they go.
        server.route("api/flight/available/airport/list", call -> {
            s.requireToken(call);
            String from = call.json != null && call.json.isJsonObject() ? Json.str(call.json.getAsJsonObject(), "DepartureAirportCode") : null;
            Set<String> codes = new LinkedHashSet<>();
            for (JsonObject f : s.schedule) {
                if (from == null || from.isEmpty()) {
                    codes.add(Json.str(f, "From"));
                } else if (Json.str(f, "From").equalsIgnoreCase(from)) {
                    codes.add(Json.str(f, "To"));
                }
            }
            JsonArray out = new JsonArray();
            for (JsonElement a : s.airports) {
                if (codes.contains(Json.str(a.getAsJsonObject(), "Code"))) {
                    out.add(a);
                }
            }
            return Reply.json(out);
        });

        server.route("api/flight/available/date/list", call -> {
            s.requireToken(call);
            String from = call.field("DepartureAirportCode");
            String to = call.field("ArriveAirportCode");
            JsonArray dates = new JsonArray();
            LocalDate today = LocalDate.now();
            for (int i = 0; i <= DAYS_AHEAD; i++) {
                LocalDate d = today.plusDays(i);
                if (from != null && to != null && !s.flightsOn(from, to, d).isEmpty()) {
                    dates.add(d.atStartOfDay().format(StandInState.ISO));
                }
            }
            return Reply.json(Json.obj("DepartureDates", dates));
        });

        server.route("api/flight/search", call -> {
            s.requireToken(call);
            JsonObject body = call.body();
            String currency = s.currencyOrDefault(Json.str(body, "CurrencyCode"));
            JsonObject pax = Json.obj(body, "PassengerCounts");
            int adults = Json.integer(pax, "AdultCount", 1);
            int children = Json.integer(pax, "ChildCount", 0);
            int infants = Json.integer(pax, "InfantCount", 0);
            if (adults < 1 || infants > adults || adults + children > 9) {
                throw ApiError.of(400, "At least one adult, no more infants than adults and at most 9 seats.");
            }
            JsonArray legs = new JsonArray();
            for (JsonElement e : Json.arr(body, "Flights")) {
                JsonObject location = e.getAsJsonObject();
                LocalDate date = date(Json.str(location, "FlightDate"));
                String from = Json.str(location, "DeparturePointCode");
                String to = Json.str(location, "ArrivalPointCode");
                JsonArray routes = new JsonArray();
                if (date != null && from != null && to != null && !date.isBefore(LocalDate.now())) {
                    for (JsonObject flight : s.flightsOn(from, to, date)) {
                        JsonArray infos = new JsonArray();
                        for (JsonElement fe : Json.arr(flight, "Fares")) {
                            Leg leg = new Leg(flight, date, fe.getAsJsonObject());
                            if (s.seatsLeft(leg) >= adults + children) {
                                infos.add(info(s, leg, adults, children, infants, currency));
                            }
                        }
                        if (infos.size() > 0 || Json.bool(body, "ShowNotAvailable")) {
                            routes.add(Json.obj("Key", route(s, new Leg(flight, date, null)), "Value", infos));
                        }
                    }
                }
                if (date != null) {
                    // The leg's date comes back as a date-time at midnight, as the API writes dates.
                    location.addProperty("FlightDate", date.atStartOfDay().format(StandInState.ISO));
                }
                legs.add(Json.obj("Key", location, "Value", routes));
            }
            return Reply.json(Json.obj("Flights", legs, "Currency", currency,
                    "PassengerCounts", Json.obj("AdultCount", adults, "ChildCount", children, "InfantCount", infants),
                    "TotalServiceCharge", 0));
        });

        server.route("api/flight/price", call -> {
            s.requireToken(call);
            JsonObject body = call.body();
            String currency = s.currencyOrDefault(Json.str(body, "CurrencyCode"));
            JsonObject pax = Json.obj(body, "PassengerCounts");
            int adults = Json.integer(pax, "AdultCount", 1);
            int children = Json.integer(pax, "ChildCount", 0);
            int infants = Json.integer(pax, "InfantCount", 0);
            double total = 0;
            JsonArray flights = new JsonArray();
            for (JsonElement k : Json.arr(body, "FlightKeys")) {
                Leg leg = s.leg(k.getAsString());
                if (leg == null) {
                    throw ApiError.of(400, "Unknown flight key " + k.getAsString());
                }
                JsonObject info = info(s, leg, adults, children, infants, currency);
                total += info.get("SubTotal").getAsDouble();
                JsonObject location = Json.obj("FlightDate", leg.date.atStartOfDay().format(StandInState.ISO),
                        "DeparturePointCode", Json.str(leg.flight, "From"), "DeparturePointType", 1,
                        "ArrivalPointCode", Json.str(leg.flight, "To"), "ArrivalPointType", 1);
                JsonArray one = new JsonArray();
                one.add(info);
                flights.add(Json.obj("Key", location, "Value", Json.arr(List.of(Json.obj("Key", route(s, leg), "Value", one)))));
            }
            total = Json.money(total);
            return Reply.json(Json.obj("Flights", flights, "TotalBaseAmount", Json.money(total * 0.8),
                    "TotalTaxAmount", Json.money(total - Json.money(total * 0.8)), "TotalServiceCharge", 0, "TotalFuelSurcharge", 0,
                    "TotalAmount", total, "TotalDiscountAmount", 0, "DiscountDetails", new JsonArray(),
                    "PassengerCounts", Json.obj("AdultCount", adults, "ChildCount", children, "InfantCount", infants),
                    "CurrencyInfo", s.currencyJson(currency)));
        });

        // Cheapest adult price of each day of the asked month, and of each month ahead.
        server.route("api/flights/monthlyview/listmonth", call -> {
            JsonObject body = call.body();
            String from = Json.str(body, "originAirportCode");
            String to = Json.str(body, "destinationAirportCode");
            String currency = s.currencyOrDefault(Json.str(body, "currencyCode"));
            LocalDate asked = date(Json.str(body, "flightDate"));
            if (asked == null) {
                asked = LocalDate.now();
            }
            YearMonth month = YearMonth.from(asked);
            JsonArray days = new JsonArray();
            for (int d = 1; d <= month.lengthOfMonth(); d++) {
                LocalDate date = month.atDay(d);
                double cheapest = cheapest(s, from, to, date);
                days.add(Json.obj("dayNumber", d, "dateOfDay", date.atStartOfDay().format(StandInState.ISO),
                        "cheapestPrice", cheapest < 0 ? 0 : Json.money(cheapest * s.rate(currency)), "soldOut", cheapest < 0));
            }
            JsonArray months = new JsonArray();
            YearMonth now = YearMonth.now();
            for (int m = 0; m < 12; m++) {
                YearMonth ym = now.plusMonths(m);
                double best = -1;
                for (int d = 1; d <= ym.lengthOfMonth(); d++) {
                    double c = cheapest(s, from, to, ym.atDay(d));
                    if (c >= 0 && (best < 0 || c < best)) {
                        best = c;
                    }
                }
                if (best >= 0) {
                    months.add(Json.obj("month", ym.getMonthValue(), "year", ym.getYear(), "cheapestPrice", Json.money(best * s.rate(currency))));
                }
            }
            return Reply.json(Json.obj("dates", days, "months", months));
        });
    }

    /** Cheapest adult fare with seats left that day, in EUR, or -1. */
    static double cheapest(StandInState s, String from, String to, LocalDate date) {
        if (from == null || to == null || date.isBefore(LocalDate.now())) {
            return -1;
        }
        double best = -1;
        for (JsonObject flight : s.flightsOn(from, to, date)) {
            for (JsonElement fe : Json.arr(flight, "Fares")) {
                Leg leg = new Leg(flight, date, fe.getAsJsonObject());
                double p = s.farePrice(leg, 1);
                if (s.seatsLeft(leg) > 0 && (best < 0 || p < best)) {
                    best = p;
                }
            }
        }
        return best;
    }

    /** "2024-05-01", "2024-05-01T00:00:00" or "01.05.2024". */
    static LocalDate date(String text) {
        if (text == null || text.length() < 10) {
            return null;
        }
        try {
            if (text.charAt(2) == '.') {
                return LocalDate.of(Integer.parseInt(text.substring(6, 10)), Integer.parseInt(text.substring(3, 5)), Integer.parseInt(text.substring(0, 2)));
            }
            return LocalDate.parse(text.substring(0, 10));
        } catch (RuntimeException e) {
            return null;
        }
    }

    static JsonObject route(StandInState s, Leg leg) {
        JsonObject from = s.airport(Json.str(leg.flight, "From"));
        JsonObject to = s.airport(Json.str(leg.flight, "To"));
        JsonObject route = Json.obj("DepartureCityName", Json.str(from, "CityName"), "DepartureCityCode", Json.str(from, "Code"),
                "DepartureAirportCode", Json.str(from, "Code"), "DepartureAirportName", Json.str(from, "Name"),
                "DepartureCountryCode", Json.str(from, "CountryCode"),
                "ArrivalCityName", Json.str(to, "CityName"), "ArrivalCityCode", Json.str(to, "Code"),
                "ArrivalAirportCode", Json.str(to, "Code"), "ArrivalAirportName", Json.str(to, "Name"),
                "ArriveCountryCode", Json.str(to, "CountryCode"),
                "AirlineCode", Json.str(leg.flight, "AirlineCode"), "FlightRouteID", Integer.parseInt(Json.str(leg.flight, "FlightNumber")),
                "FlightNumber", Json.str(leg.flight, "FlightNumber"), "TimeOnAir", Json.integer(leg.flight, "DurationMinutes", 0) * 60000,
                "FreePax", s.seatsLeft(leg), "DepartureDate", leg.departure().format(StandInState.ISO),
                "ArriveDate", leg.arrival().format(StandInState.ISO), "Via", null,
                "AvailableForCheckin", leg.departure().minusHours(48).isBefore(java.time.LocalDateTime.now()),
                "Segments", new JsonArray(), "IsAlternative", false);
        // A direct flight is its own single segment, as the API lists it.
        route.getAsJsonArray("Segments").add(route.deepCopy());
        return route;
    }

    /** One fare option of a leg priced for the party, in the asked currency. */
    static JsonObject info(StandInState s, Leg leg, int adults, int children, int infants, String currency) {
        double rate = s.rate(currency);
        JsonArray fares = new JsonArray();
        double subTotal = 0;
        int[][] parties = {{1, adults}, {2, children}, {3, infants}};
        for (int[] party : parties) {
            if (party[1] == 0) {
                continue;
            }
            double price = Json.money(s.farePrice(leg, party[0]) * rate);
            subTotal += price * party[1];
            fares.add(Json.obj("TravellerType", party[0], "Price", price, "DiscountPrice", 0, "BasePrice", Json.money(price * 0.8),
                    "TaxPrice", Json.money(price - Json.money(price * 0.8)), "ServiceCharge", 0, "TaxDetails", null,
                    "FareCode", Json.obj("FareClassCode", Json.str(leg.fare, "Code"), "FareClassName", Json.str(leg.fare, "Name"))));
        }
        List<JsonElement> rules = new ArrayList<>();
        for (JsonElement r : Json.arr(leg.fare, "Rules")) {
            rules.add(Json.obj("RuleDescription", r.getAsString(), "IconCode", r.getAsString().split("##")[0].toLowerCase()));
        }
        return Json.obj("SubTotal", Json.money(subTotal), "CabinClass", Json.integer(leg.fare, "Cabin", 1), "FlightKey", leg.key(),
                "PriceBandCode", Json.str(leg.fare, "Code"), "AirFareCode", Json.str(leg.fare, "Code"), "AirFareName", Json.str(leg.fare, "Name"),
                "Fare", fares, "HandLuggage", Json.integer(leg.fare, "HandLuggage", 0), "Baggage", Json.integer(leg.fare, "Baggage", 0),
                "RestPax", s.seatsLeft(leg), "FreePax", s.seatsLeft(leg), "AirFareRules", Json.arr(rules));
    }
}
