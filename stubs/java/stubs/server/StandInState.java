/*
 * Stand-in for the airline's REST API: the in-memory state of the stand-in server, loaded from
 * the small data files under stubs/resources/stubs/data and changed by the calls it serves.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** Everything the stand-in server knows; guarded by the server (one call at a time). */
public final class StandInState {
    public static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final DateTimeFormatter KEY_DATE = DateTimeFormatter.ofPattern("yyyyMMdd");

    // Data files
    public final JsonArray airports;
    public final List<JsonObject> schedule = new ArrayList<>();
    public final double[] weekdayFactors = new double[8];
    public final Map<String, Double> rates = new LinkedHashMap<>();
    public final Map<String, String> symbols = new LinkedHashMap<>();
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    public final List<JsonObject> clients = new ArrayList<>();
    public final Map<String, JsonObject> coupons = new LinkedHashMap<>();
    public final Map<String, List<JsonObject>> vouchers = new LinkedHashMap<>();
    public final JsonObject content;
    public final JsonObject ancillaries;

    // Changed by calls
    public final Map<String, String> tokens = new HashMap<>();
    public final Map<String, Basket> baskets = new LinkedHashMap<>();
    public final Map<String, Booking> bookings = new LinkedHashMap<>();
    public final Map<String, Integer> soldSeats = new HashMap<>();
    public final Map<String, CheckInSession> checkInSessions = new HashMap<>();
    public final Map<String, JsonObject> communications = new HashMap<>();
    public final List<JsonObject> callRequests = new ArrayList<>();
    public final List<JsonObject> sentMails = new ArrayList<>();
    /** One-time sign-up codes by e-mail address or phone number. */
    public final Map<String, String> otps = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;

    /** A flight of the schedule on one date with one fare class. */
    public static final class Leg {
        public final JsonObject flight;
        public final LocalDate date;
        public final JsonObject fare;

        Leg(JsonObject flight, LocalDate date, JsonObject fare) {
            this.flight = flight;
            this.date = date;
            this.fare = fare;
        }

        public String key() {
            return Json.str(flight, "FlightNumber") + "_" + date.format(KEY_DATE) + "_" + Json.str(fare, "Code");
        }

        public LocalDateTime departure() {
            return date.atTime(LocalTime.parse(Json.str(flight, "Departure")));
        }

        public LocalDateTime arrival() {
            return departure().plusMinutes(Json.integer(flight, "DurationMinutes", 0));
        }

        public String seatKey() {
            return Json.str(flight, "FlightNumber") + "_" + date.format(KEY_DATE);
        }
    }

    /** One ancillary item in a basket or booking. */
    public static final class Extra {
        public final String kind; // Seat, Baggage, Meal, SpecialService
        public final int flightSequence;
        public final int travellerSequence;
        public final String key;
        public final double price;
        public final JsonObject item;

        public Extra(String kind, int flightSequence, int travellerSequence, String key, double price, JsonObject item) {
            this.kind = kind;
            this.flightSequence = flightSequence;
            this.travellerSequence = travellerSequence;
            this.key = key;
            this.price = price;
            this.item = item;
        }
    }

    /** A basket: flights, travellers, extras, coupon and vouchers, in one currency. */
    public static final class Basket {
        public final String key;
        public final int id;
        public String currency;
        public int adults;
        public int children;
        public int infants;
        public int tripType;
        public final List<Leg> legs = new ArrayList<>();
        public final List<JsonObject> travellers = new ArrayList<>();
        public final List<Extra> extras = new ArrayList<>();
        public JsonObject coupon;
        public final Map<String, Double> vouchers = new LinkedHashMap<>();
        public String owner;
        public JsonObject emergencyContact;
        /** Set for an ancillary basket opened on an existing booking. */
        public String pnr;

        Basket(String key, int id) {
            this.key = key;
            this.id = id;
        }
    }

    /** A booking made from a basket; found again by PNR and surname. */
    public static final class Booking {
        public final String pnr;
        public final Basket basket;
        public JsonObject contact;
        public double total;
        /** The booking's own total is paid. */
        public boolean paid;
        /** Charged after booking: services added and flight changes. */
        public double laterCharges;
        /** Paid so far: each markPaid adds what was due. */
        public double paidAmount;
        /** Asked for on a bank page and not yet paid: what the next markPaid pays. */
        public double due;
        /** The deadline of the open balance: the deposit end date, else a day after booking. */
        public LocalDateTime payBy;
        public boolean cancelled;
        public String owner;
        /** The login that made it: the user's for a user's basket, else the app client's. */
        public String creator;
        public LocalDateTime created = LocalDateTime.now();
        /** Checked-in traveller sequences per flight sequence ("flight:traveller"). */
        public final Map<String, String> checkedIn = new LinkedHashMap<>();
        /** Cancelled products: a traveller sequence on a flight sequence ("flight:traveller"). */
        public final Set<String> cancelledProducts = new HashSet<>();

        Booking(String pnr, Basket basket) {
            this.pnr = pnr;
            this.basket = basket;
        }
    }

    /** A check-in session on one flight of a booking, for some travellers. */
    public static final class CheckInSession {
        public final String id;
        public final Booking booking;
        public final int flightSequence;
        public final List<Integer> travellers = new ArrayList<>();
        public final Map<String, String> apis = new LinkedHashMap<>();

        CheckInSession(String id, Booking booking, int flightSequence) {
            this.id = id;
            this.booking = booking;
            this.flightSequence = flightSequence;
        }
    }

    StandInState(JsonObject data) {
        airports = data.getAsJsonArray("airports");
        JsonObject sched = data.getAsJsonObject("schedule");
        for (JsonElement e : sched.getAsJsonArray("Flights")) {
            schedule.add(e.getAsJsonObject());
        }
        JsonArray factors = sched.getAsJsonArray("WeekdayFactors");
        for (int d = 1; d <= 7; d++) {
            weekdayFactors[d] = factors.get(d - 1).getAsDouble();
        }
        JsonObject money = data.getAsJsonObject("currencies");
        for (Map.Entry<String, JsonElement> e : money.getAsJsonObject("Rates").entrySet()) {
            rates.put(e.getKey(), e.getValue().getAsDouble());
        }
        for (Map.Entry<String, JsonElement> e : money.getAsJsonObject("Symbols").entrySet()) {
            symbols.put(e.getKey(), e.getValue().getAsString());
        }
        JsonObject people = data.getAsJsonObject("users");
        for (JsonElement e : people.getAsJsonArray("Users")) {
            JsonObject u = e.getAsJsonObject();
            users.put(Json.str(u, "Login").toLowerCase(Locale.ROOT), u);
            JsonArray own = Json.arr(u, "Vouchers");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement v : own) {
                list.add(v.getAsJsonObject());
            }
            vouchers.put(Json.str(u, "Login").toLowerCase(Locale.ROOT), list);
            u.remove("Vouchers");
        }
        for (JsonElement e : people.getAsJsonArray("Clients")) {
            clients.add(e.getAsJsonObject());
        }
        String extraClient = System.getProperty("standin.client");
        if (extraClient != null && extraClient.contains("$$")) {
            String[] parts = extraClient.split("\\$\\$", 2);
            clients.add(Json.obj("Username", parts[0], "Password", parts[1]));
        }
        for (JsonElement e : data.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            coupons.put(Json.str(c, "Code").toUpperCase(Locale.ROOT), c);
        }
        content = data.getAsJsonObject("content");
        ancillaries = data.getAsJsonObject("ancillaries");
    }

    /** The state of the data files on the class path (stubs/data/*.json). */
    public static StandInState fromDataFiles() {
        JsonObject data = new JsonObject();
        for (String name : new String[]{"airports", "schedule", "currencies", "users", "coupons", "content", "ancillaries"}) {
            data.add(name, read("stubs/data/" + name + ".json"));
        }
        return new StandInState(data);
    }

    private static JsonElement read(String resource) {
        InputStream in = StandInState.class.getClassLoader().getResourceAsStream(resource);
        if (in == null) {
            throw new IllegalStateException("Missing data file " + resource);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- helpers

    public synchronized int newId() {
        return ++nextId;
    }

    public String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Six letters and digits, not yet used. */
    public String newPnr() {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        String pnr;
        do {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                b.append(alphabet.charAt(random.nextInt(alphabet.length())));
            }
            pnr = b.toString();
        } while (bookings.containsKey(pnr));
        return pnr;
    }

    public JsonObject airport(String code) {
        for (JsonElement e : airports) {
            if (Json.str(e.getAsJsonObject(), "Code").equalsIgnoreCase(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public double rate(String currency) {
        Double r = currency == null ? null : rates.get(currency.toUpperCase(Locale.ROOT));
        return r == null ? 1.0 : r;
    }

    public String currencyOrDefault(String currency) {
        return currency != null && rates.containsKey(currency.toUpperCase(Locale.ROOT)) ? currency.toUpperCase(Locale.ROOT) : "EUR";
    }

    public JsonObject currencyJson(String code) {
        return Json.obj("Code", code, "Name", code, "Symbol", symbols.get(code), "ShowText", code + " (" + symbols.get(code) + ")",
                "EnableForSales", true, "Id", new ArrayList<>(rates.keySet()).indexOf(code) + 1, "ISONumericCode", "");
    }

    /** Does the flight operate on this date? */
    public static boolean operates(JsonObject flight, LocalDate date) {
        for (JsonElement d : Json.arr(flight, "Days")) {
            if (d.getAsInt() == date.getDayOfWeek().getValue()) {
                return true;
            }
        }
        return false;
    }

    public List<JsonObject> flightsOn(String from, String to, LocalDate date) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject f : schedule) {
            if (Json.str(f, "From").equalsIgnoreCase(from) && Json.str(f, "To").equalsIgnoreCase(to) && operates(f, date)) {
                found.add(f);
            }
        }
        return found;
    }

    /** Price of one traveller type (1 adult, 2 child, 3 infant) on a leg, in EUR. */
    public double farePrice(Leg leg, int travellerType) {
        String field = travellerType == 3 ? "Infant" : travellerType == 2 ? "Child" : "Adult";
        double base = Json.number(leg.fare, field, 0);
        return Json.money(base * weekdayFactors[leg.date.getDayOfWeek().getValue()]);
    }

    public int seatsLeft(Leg leg) {
        return Json.integer(leg.flight, "Capacity", 0) - soldSeats.getOrDefault(leg.seatKey(), 0);
    }

    /** The leg a flight key names, or null. */
    public Leg leg(String flightKey) {
        if (flightKey == null) {
            return null;
        }
        String[] parts = flightKey.split("_");
        if (parts.length != 3) {
            return null;
        }
        LocalDate date;
        try {
            date = LocalDate.parse(parts[1], KEY_DATE);
        } catch (RuntimeException e) {
            return null;
        }
        for (JsonObject f : schedule) {
            if (Json.str(f, "FlightNumber").equals(parts[0]) && operates(f, date)) {
                for (JsonElement fare : Json.arr(f, "Fares")) {
                    if (Json.str(fare.getAsJsonObject(), "Code").equals(parts[2])) {
                        return new Leg(f, date, fare.getAsJsonObject());
                    }
                }
            }
        }
        return null;
    }

    public Basket newBasket() {
        Basket b = new Basket(newToken(), newId());
        baskets.put(b.key, b);
        return b;
    }

    public Basket basket(String key) throws ApiStandInServer.ApiError {
        Basket b = key == null ? null : baskets.get(key);
        if (b == null) {
            throw ApiStandInServer.ApiError.of(404, "Basket not found.");
        }
        return b;
    }

    /** Flight fares of all travellers, in the basket's currency. */
    public double flightTotal(Basket b) {
        double sum = 0;
        for (Leg leg : b.legs) {
            for (JsonObject t : b.travellers) {
                sum += farePrice(leg, Json.integer(t, "TravellerType", 1));
            }
        }
        return Json.money(sum * rate(b.currency));
    }

    public double extrasTotal(Basket b) {
        double sum = 0;
        for (Extra x : b.extras) {
            sum += x.price;
        }
        return Json.money(sum);
    }

    public double couponDiscount(Basket b) {
        if (b.coupon == null) {
            return 0;
        }
        double before = flightTotal(b) + extrasTotal(b);
        double percent = Json.number(b.coupon, "Percent", 0);
        double amount = percent > 0 ? before * percent / 100.0 : Json.number(b.coupon, "Amount", 0) * rate(b.currency);
        return Json.money(Math.min(amount, before));
    }

    public double voucherTotal(Basket b) {
        double sum = 0;
        for (double v : b.vouchers.values()) {
            sum += v;
        }
        return Json.money(sum);
    }

    /** What is left to pay: flights and extras, less coupon and vouchers (never below zero). */
    public double total(Basket b) {
        double ancillaryOnly = b.pnr != null ? 0 : flightTotal(b);
        return Json.money(Math.max(0, ancillaryOnly + extrasTotal(b) - couponDiscount(b) - voucherTotal(b)));
    }

    /** Login of a user token, or null (client tokens and unknown tokens). */
    public String userOf(String token) {
        String who = token == null ? null : tokens.get(token);
        return who == null || who.startsWith("client:") ? null : who;
    }

    public JsonObject user(ApiStandInServer.Call call) throws ApiStandInServer.ApiError {
        if (call.token == null || !tokens.containsKey(call.token)) {
            throw ApiStandInServer.ApiError.of(401, "Authorization has been denied for this request.");
        }
        String login = userOf(call.token);
        if (login == null) {
            throw ApiStandInServer.ApiError.of(401, "A user login is required.");
        }
        return users.get(login);
    }

    public void requireToken(ApiStandInServer.Call call) throws ApiStandInServer.ApiError {
        if (call.token == null || !tokens.containsKey(call.token)) {
            throw ApiStandInServer.ApiError.of(401, "Authorization has been denied for this request.");
        }
    }

    public Booking booking(String pnr, String surname) throws ApiStandInServer.ApiError {
        Booking b = pnr == null ? null : bookings.get(pnr.trim().toUpperCase(Locale.ROOT));
        if (b != null && surname != null) {
            for (JsonObject t : b.basket.travellers) {
                if (surname.trim().equalsIgnoreCase(Json.str(t, "LastName"))) {
                    return b;
                }
            }
        }
        throw ApiStandInServer.ApiError.of(404, "No booking found for this PNR and surname.");
    }

    /**
     * Marks what is due on a booking at the time of the call (the booking, a deposit, services, a
     * flight change or the remaining balance asked on a bank page) paid: the stand-in's payment
     * step never does this on its own.
     */
    public synchronized void markPaid(String pnr) {
        Booking b = bookings.get(pnr);
        if (b != null) {
            b.paidAmount = Json.money(b.paidAmount + b.due);
            b.due = 0;
            b.paid = b.paidAmount >= b.total;
        }
    }
}
