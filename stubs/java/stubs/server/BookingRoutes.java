/*
 * Stand-in for the airline's REST API: baskets, coupons, vouchers, payment methods, bookings
 * (new PNR, retrieval by PNR and surname, cancellation, balances) and the user's bookings.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import stubs.server.ApiStandInServer.ApiError;
import stubs.server.ApiStandInServer.Call;
import stubs.server.ApiStandInServer.Reply;
import stubs.server.StandInState.Basket;
import stubs.server.StandInState.Booking;
import stubs.server.StandInState.Extra;
import stubs.server.StandInState.Leg;

final class BookingRoutes {
    /** The share of the total a deposit booking pays first. */
    static final double DEPOSIT_SHARE = 0.3;

    private BookingRoutes() {
    }

    static void register(ApiStandInServer server, StandInState s) {
        server.route("api/flight/basket/create", call -> {
            s.requireToken(call);
            JsonObject body = call.body();
            JsonObject pax = Json.obj(body, "PassengerCounts");
            Basket b = s.newBasket();
            b.currency = s.currencyOrDefault(Json.str(body, "CurrencyCode"));
            b.adults = Json.integer(pax, "AdultCount", 1);
            b.children = Json.integer(pax, "ChildCount", 0);
            b.infants = Json.integer(pax, "InfantCount", 0);
            b.tripType = Json.integer(body, "TripType", 1);
            b.owner = s.userOf(call.token);
            if (b.adults < 1 || b.infants > b.adults) {
                s.baskets.remove(b.key);
                throw ApiError.of(400, "At least one adult and no more infants than adults.");
            }
            for (JsonElement k : Json.arr(body, "FlightKeys")) {
                Leg leg = s.leg(k.getAsString());
                if (leg == null || s.seatsLeft(leg) < b.adults + b.children) {
                    s.baskets.remove(b.key);
                    throw ApiError.of(400, "The flight " + k.getAsString() + " is no longer available.");
                }
                b.legs.add(leg);
            }
            if (b.legs.isEmpty()) {
                s.baskets.remove(b.key);
                throw ApiError.of(400, "No flight keys.");
            }
            int seq = 1;
            int[][] parties = {{1, b.adults}, {2, b.children}, {3, b.infants}};
            for (int[] party : parties) {
                for (int i = 0; i < party[1]; i++, seq++) {
                    b.travellers.add(Json.obj("Id", s.newId(), "Sequence", seq, "TravellerType", party[0], "Title", null,
                            "FirstName", null, "LastName", null, "SecondName", null, "BirthDate", null, "FullName", null,
                            "ParentBookingTravellerID", 0, "InfantInformation", ""));
                }
            }
            LocalDateTime option = LocalDateTime.now().plusHours(24);
            boolean optionable = b.legs.get(0).departure().isAfter(LocalDateTime.now().plusDays(7));
            return Reply.json(Json.obj("AvailableForOption", optionable, "BasketId", String.valueOf(b.id), "BasketKey", b.key,
                    "OptionDate", option.format(StandInState.ISO)));
        });

        server.route("api/basket/get", call -> {
            s.requireToken(call);
            return Reply.json(detail(s, s.basket(call.field("BasketKey"))));
        });

        server.route("api/basket/traveller/update", call -> {
            s.requireToken(call);
            JsonObject body = call.body();
            Basket b = s.basket(Json.str(body, "BasketKey"));
            for (JsonElement e : Json.arr(body, "BasketTravellers")) {
                JsonObject in = e.getAsJsonObject();
                JsonObject t = traveller(b, Json.integer(in, "Id", -1));
                if (t == null) {
                    return Reply.json(AccountRoutes.fail("Unknown traveller " + Json.str(in, "Id")));
                }
                String first = Json.str(in, "FirstName");
                String last = Json.str(in, "LastName");
                if (first == null || first.trim().isEmpty() || last == null || last.trim().isEmpty()) {
                    return Reply.json(AccountRoutes.fail("First and last name are required."));
                }
                t.addProperty("FirstName", first.trim());
                t.addProperty("LastName", last.trim());
                t.addProperty("FullName", first.trim() + " " + last.trim());
                t.addProperty("Title", Json.str(in, "Title"));
                String birth = Json.str(in, "BirthDate");
                t.addProperty("BirthDate", birth == null || birth.isEmpty() ? null : FlightRoutes.date(birth).atStartOfDay().format(StandInState.ISO));
            }
            return Reply.json(AccountRoutes.ok("Travellers updated."));
        });

        server.route("api/basket/user/update", call -> {
            s.requireToken(call);
            Basket b = s.basket(call.field("BasketKey"));
            b.owner = s.userOf(call.token);
            return Reply.json(AccountRoutes.ok("Basket assigned to the user."));
        });

        server.route("api/basket/relative/save", call -> {
            s.requireToken(call);
            JsonObject body = call.body();
            Basket b = s.basket(Json.str(body, "BasketKey"));
            if (Json.str(body, "FirstName") == null || Json.str(body, "Phone") == null && Json.obj(body, "PhoneInformation") == null) {
                return Reply.json(Json.obj("OperationComplete", AccountRoutes.fail("Name and phone of the contact are required.")));
            }
            b.emergencyContact = body;
            return Reply.json(Json.obj("OperationComplete", AccountRoutes.ok("Emergency contact saved.")));
        });

        // ------------------------------------------------------------- coupons and vouchers
        server.route("api/flight/coupon/applycoupon", call -> {
            s.requireToken(call);
            Basket b = s.basket(call.field("BasketKey"));
            String code = call.field("CouponCode");
            JsonObject coupon = code == null ? null : s.coupons.get(code.trim().toUpperCase(Locale.ROOT));
            if (coupon == null) {
                return Reply.json(Json.obj("IsCouponValid", false, "Message", "This coupon code is not valid.", "ErrorType", 1, "ErrorCode", 404));
            }
            if (b.coupon != null) {
                return Reply.json(Json.obj("IsCouponValid", false, "Message", "A coupon is already applied.", "ErrorType", 2, "ErrorCode", 409));
            }
            b.coupon = coupon;
            return Reply.json(Json.obj("IsCouponValid", true, "Message", "Coupon applied.", "ErrorType", 0, "ErrorCode", 0));
        });
        server.route("api/flight/coupon/removecoupon", call -> {
            s.requireToken(call);
            Basket b = s.basket(call.field("BasketKey"));
            boolean had = b.coupon != null;
            b.coupon = null;
            return Reply.json(had ? AccountRoutes.ok("Coupon removed.") : AccountRoutes.fail("No coupon on this basket."));
        });

        server.route("api/voucherbasket/user/voucherlist", call -> {
            JsonObject u = s.user(call);
            JsonArray out = new JsonArray();
            for (JsonObject v : s.vouchers.get(Json.str(u, "Login").toLowerCase(Locale.ROOT))) {
                out.add(v);
            }
            return Reply.json(out);
        });
        server.route("api/voucherbasket/voucherdetail", call -> {
            JsonObject u = s.user(call);
            JsonObject v = voucherById(s, u, Integer.parseInt(call.field("AccountVoucherID")));
            if (v == null) {
                throw ApiError.of(404, "No such voucher.");
            }
            // The voucher's transaction lines: its activation (type 0) for the whole amount, then
            // each booking that spent part of it (type 1), as the account's voucher cards read them.
            String symbol = Json.str(v, "CurrencySymbol");
            String currency = Json.str(v, "CurrencyCode");
            JsonArray out = new JsonArray();
            out.add(Json.obj("VoucherCode", Json.str(v, "VoucherCode"), "Amount", Json.number(v, "Amount", 0),
                    "CurrentAmount", Json.number(v, "CurrentAmount", 0), "Remark", Json.str(v, "Remark"),
                    "TransactionType", 0, "TransactionDate", Json.str(v, "ActivationDate"),
                    "UsedAmount", Json.number(v, "Amount", 0), "UsedCurrencySymbol", symbol, "UsedCurrencyCode", currency));
            if (v.has("Uses")) {
                for (JsonElement e : v.getAsJsonArray("Uses")) {
                    JsonObject use = e.getAsJsonObject();
                    out.add(Json.obj("TransactionType", 1, "TransactionDate", Json.str(use, "TransactionDate"),
                            "UsedAmount", Json.number(use, "UsedAmount", 0), "UsedCurrencySymbol", symbol, "UsedCurrencyCode", currency,
                            "PNR", Json.str(use, "PNR"), "PNRTotalAmount", Json.number(use, "PNRTotalAmount", 0),
                            "PNRCurrencySymbol", symbol, "PNRCurrencyCode", currency));
                }
            }
            return Reply.json(out);
        });
        // The user's usable vouchers for a basket, with what is already taken off it.
        server.route("api/voucherbasket/list", call -> {
            JsonObject u = s.user(call);
            Basket b = s.basket(call.field("BasketKey"));
            JsonArray out = new JsonArray();
            for (JsonObject v : s.vouchers.get(Json.str(u, "Login").toLowerCase(Locale.ROOT))) {
                if (!usable(v)) {
                    continue;
                }
                String code = Json.str(v, "VoucherCode");
                out.add(Json.obj("VoucherCode", code, "CurrencyEnabled", Json.str(v, "CurrencyCode").equals(b.currency),
                        "CurrencyCode", Json.str(v, "CurrencyCode"), "CurrencySymbol", Json.str(v, "CurrencySymbol"),
                        "VoucherAmount", Json.number(v, "CurrentAmount", 0), "ExpireDate", Json.str(v, "ExpireDate"),
                        "BasketVoucherAmount", b.vouchers.getOrDefault(code, 0.0)));
            }
            return Reply.json(out);
        });
        server.route("api/voucherbasket/set", call -> {
            JsonObject u = s.user(call);
            JsonObject body = call.body();
            Basket b = s.basket(Json.str(body, "BasketKey"));
            String code = Json.str(body, "VoucherCode");
            double amount = Json.money(Json.number(body, "VoucherAmount", 0));
            JsonObject v = voucherByCode(s, u, code);
            if (v == null || !usable(v)) {
                return Reply.json(AccountRoutes.fail("This voucher cannot be used."));
            }
            if (!Json.str(v, "CurrencyCode").equals(b.currency)) {
                return Reply.json(AccountRoutes.fail("The voucher is in another currency than the basket."));
            }
            double already = b.vouchers.getOrDefault(code, 0.0);
            double due = s.total(b) + already;
            if (amount <= 0 || amount > Json.number(v, "CurrentAmount", 0) || amount > due) {
                return Reply.json(AccountRoutes.fail("The amount must be above zero and at most the voucher balance and the amount due."));
            }
            b.vouchers.put(code, amount);
            if (b.owner == null) {
                b.owner = Json.str(u, "Login").toLowerCase(Locale.ROOT);
            }
            return Reply.json(AccountRoutes.ok("Voucher applied."));
        });
        server.route("api/voucherbasket/remove", call -> {
            s.user(call);
            JsonObject body = call.body();
            Basket b = s.basket(Json.str(body, "BasketKey"));
            boolean had = b.vouchers.remove(Json.str(body, "VoucherCode")) != null;
            return Reply.json(had ? AccountRoutes.ok("Voucher removed.") : AccountRoutes.fail("The voucher is not on this basket."));
        });

        // ------------------------------------------------------------- payment
        server.route("api/basic/finance", call -> {
            s.requireToken(call);
            JsonObject body = call.body();
            String currency = s.currencyOrDefault(Json.str(body, "CurrencyCode"));
            // PosType 0 is a card POS (the app routes card payments through the 3-D Secure ones);
            // the deposit is a POS of its own (PosType 2) that the app lists as a method to choose,
            // whose bank page takes the card.
            JsonArray methods = new JsonArray();
            methods.add(Json.obj("PosName", "Credit card", "PosCode", "CC", "PosId", 1, "Is3DCreditCard", true, "PosType", 0,
                    "HasParameters", false, "LogoClass", "cc", "Installments", installments(Json.number(body, "TotalAmount", 0), currency)));
            JsonArray deposit = new JsonArray();
            if (Json.number(body, "TotalDeposit", 0) > 0) {
                deposit.add(Json.obj("PosName", "Credit card (deposit)", "PosCode", "CC", "PosId", 2, "Is3DCreditCard", true, "PosType", 2,
                        "HasParameters", false, "LogoClass", "cc", "Installments", installments(Json.number(body, "TotalDeposit", 0), currency)));
            }
            return Reply.json(Json.obj("CustomerPaymentMethodList", methods, "DepositPaymentMethodList", deposit));
        });
        server.route("api/basic/exchange", call -> {
            JsonObject body = call.body();
            String from = s.currencyOrDefault(Json.str(body, "FromCurrencyCode"));
            double amount = Json.number(body, "Amount", 0);
            JsonArray out = new JsonArray();
            for (JsonElement to : Json.arr(body, "ToCurrencyCode")) {
                String code = s.currencyOrDefault(to.getAsString());
                double rate = s.rate(code) / s.rate(from);
                out.add(Json.obj("Amount", Json.money(amount * rate), "From", from, "To", code, "Rate", rate, "ReverseRate", 1 / rate));
            }
            return Reply.json(out);
        });

        // A basket becomes a booking with a new PNR. Card payments answer "3D_CC" with the bank
        // page: the booking then stays unpaid until a test marks it paid (StandInState.markPaid
        // or POST /standin/payments/{PNR}/paid). An option reservation or a total of zero needs
        // no card.
        server.route("api/booking/create", call -> {
            s.requireToken(call);
            JsonObject body = call.body();
            Basket b = s.basket(Json.str(body, "BasketKey"));
            for (JsonObject t : b.travellers) {
                if (Json.str(t, "FirstName") == null || Json.str(t, "LastName") == null) {
                    return Reply.json(created(true, "Please enter the names of all travellers.", null, null));
                }
            }
            JsonObject contact = Json.obj(body, "CustomerInformation");
            if (contact == null || Json.str(contact, "Email") == null || !Json.str(contact, "Email").contains("@")) {
                return Reply.json(created(true, "Please enter the contact e-mail address.", null, null));
            }
            for (Leg leg : b.legs) {
                if (s.seatsLeft(leg) < b.adults + b.children) {
                    return Reply.json(created(true, "The flight is sold out.", null, null));
                }
            }
            if (b.pnr != null) {
                // Extras bought on an existing booking join it; only they are paid.
                Booking existing = s.bookings.get(b.pnr);
                double due = s.total(b);
                existing.basket.extras.addAll(b.extras);
                b.extras.clear();
                s.baskets.remove(b.key);
                if (due == 0) {
                    return Reply.json(created(false, "Services added.", existing.pnr, "OK"));
                }
                existing.laterCharges = Json.money(existing.laterCharges + due);
                existing.due = Json.money(existing.due + due);
                return Reply.json(threeD(existing, Json.obj(body, "Payment")));
            }
            boolean deposit = Json.number(body, "TotalDeposit", 0) > 0 && depositEnd(b) != null;
            Booking booking = book(s, b, contact, deposit);
            booking.owner = b.owner != null ? b.owner : s.userOf(call.token);
            booking.creator = booking.owner != null ? booking.owner : s.tokens.get(call.token).substring("client:".length());
            JsonObject payment = Json.obj(body, "Payment");
            if (Json.bool(body, "OptionReservation") || booking.total == 0) {
                booking.paid = booking.total == 0;
                return Reply.json(created(false, booking.paid ? "Booking confirmed." : "Option reservation made.", booking.pnr, "OK"));
            }
            // A card, or a listed POS method (its installment) whose own bank page takes the card.
            if (payment == null || (Json.obj(payment, "creditCard") == null && Json.integer(payment, "installmentId", 0) < 1)) {
                return Reply.json(created(true, "A payment method is required.", booking.pnr, "PAYMENT"));
            }
            // The bank page asks for the deposit alone when the deposit was chosen, else the total.
            booking.due = deposit ? Json.money(booking.total * DEPOSIT_SHARE) : booking.total;
            return Reply.json(threeD(booking, payment));
        });

        // The bank page's form posts here; the answer is where the bank sends the payment page
        // next: the app's success address with the PNR once what the page asked for is paid (a
        // test's markPaid), else its error address with the reason (the app's web client reads
        // the outcome from that address).
        server.route("standin/bank/{}", call -> {
            String pnr = call.pathParts.get(2).toUpperCase(Locale.ROOT);
            Booking booking = s.bookings.get(pnr);
            if (booking != null && booking.due == 0) {
                return Reply.text("booking/mobile/success?pnr=" + pnr);
            }
            return Reply.text("booking/mobile/error?errorMessage=The+payment+was+not+completed.");
        });

        server.route("standin/payments/{}/paid", call -> {
            String pnr = call.pathParts.get(2).toUpperCase(Locale.ROOT);
            if (!s.bookings.containsKey(pnr)) {
                throw ApiError.of(404, "No booking " + pnr);
            }
            s.markPaid(pnr);
            return Reply.json(AccountRoutes.ok("Marked paid."));
        });

        server.route("api/flight/booking/detail/{}/{}", call -> {
            s.requireToken(call);
            Booking b = s.booking(call.pathParts.get(4), call.pathParts.get(5));
            return Reply.json(bookingDetail(s, b));
        });
        server.route("api/flight/booking/detailwithpnrandsurnameforancillary", call -> {
            s.requireToken(call);
            JsonObject body = call.body();
            Booking b = s.booking(Json.str(body, "ReferenceNumber"), Json.str(body, "Surname"));
            return Reply.json(ServiceRoutes.ancillaryDetail(s, b.basket, b));
        });
        server.route("api/booking/retrieve/search", call -> {
            s.requireToken(call);
            JsonObject body = call.body();
            Booking b = s.booking(Json.str(body, "Pnr"), Json.str(body, "Surname"));
            return Reply.json(Json.obj("Pnr", b.pnr, "TravelDate", b.basket.legs.get(0).departure().format(StandInState.ISO)));
        });
        // Adds a booking found by PNR and surname to the signed-in user's bookings.
        server.route("api/booking/retrieve/update", call -> {
            JsonObject u = s.user(call);
            JsonObject body = call.body();
            Booking b = s.booking(Json.str(body, "Pnr"), Json.str(body, "Surname"));
            b.owner = Json.str(u, "Login").toLowerCase(Locale.ROOT);
            return Reply.json(AccountRoutes.ok("Booking added to your account."));
        });
        server.route("api/mybooking/userbookings", call -> {
            JsonObject u = s.user(call);
            String login = Json.str(u, "Login").toLowerCase(Locale.ROOT);
            int flag = Integer.parseInt(call.field("DateFlag") == null ? "0" : call.field("DateFlag"));
            JsonArray out = new JsonArray();
            for (Booking b : s.bookings.values()) {
                if (!login.equals(b.owner)) {
                    continue;
                }
                boolean past = b.basket.legs.get(b.basket.legs.size() - 1).departure().isBefore(LocalDateTime.now());
                // DateFlag as the app's ReservationDateFlag: 1 history (past), 2 upcoming,
                // anything else all.
                if (flag == 2 && past || flag == 1 && !past) {
                    continue;
                }
                JsonObject first = b.basket.travellers.get(0);
                out.add(Json.obj("Id", b.basket.id, "PNR", b.pnr, "BookingStatus", status(b), "HasCancelledFlight", b.cancelled,
                        "BookingDate", b.created.format(StandInState.ISO), "TravelBeginDate", b.basket.legs.get(0).departure().format(StandInState.ISO),
                        "Currency", b.basket.currency, "BookingProducts", productDetails(s, b.basket), "BalanceAmount", balance(b),
                        "ReservationType", "Flight", "FirstPassengerName", Json.str(first, "FirstName"),
                        "FirstPassengerLastName", Json.str(first, "LastName")));
            }
            return Reply.json(out);
        });

        server.route("api/output/gethtml", call -> {
            s.requireToken(call);
            JsonObject body = call.body();
            Booking b = s.booking(Json.str(body, "Pnr"), Json.str(body, "Surname"));
            StringBuilder html = new StringBuilder("<html><body><h1>Booking ").append(b.pnr).append("</h1><p>Status: ")
                    .append(status(b)).append("</p><ul>");
            for (Leg leg : b.basket.legs) {
                html.append("<li>").append(Json.str(leg.flight, "AirlineCode")).append(' ').append(Json.str(leg.flight, "FlightNumber"))
                        .append(' ').append(Json.str(leg.flight, "From")).append('-').append(Json.str(leg.flight, "To"))
                        .append(' ').append(leg.departure().format(StandInState.ISO)).append("</li>");
            }
            return Reply.text(html.append("</ul><p>Total: ").append(b.total).append(' ').append(b.basket.currency).append("</p></body></html>").toString());
        });

        // ------------------------------------------------------------- balance and cancellation
        server.route("api/account/collecting/list", call -> {
            s.requireToken(call);
            JsonObject body = call.body();
            Booking b = s.bookings.get(String.valueOf(Json.str(body, "Pnr")).toUpperCase(Locale.ROOT));
            JsonArray out = new JsonArray();
            if (b != null && balance(b) > 0) {
                out.add(Json.obj("BookingId", b.basket.id, "Pnr", b.pnr, "BalanceCurrencyCode", b.basket.currency, "BalanceAmount", balance(b),
                        "SalesAmountMain", b.total, "SalesAmount", b.total, "MainCurrencyCode", b.basket.currency, "SaleCurrencyCode", b.basket.currency));
            }
            return Reply.json(out);
        });
        server.route("api/account/collecting/whole", call -> {
            s.requireToken(call);
            JsonObject body = call.body();
            Booking b = s.bookings.get(String.valueOf(Json.str(body, "Pnr")).toUpperCase(Locale.ROOT));
            if (b == null) {
                return Reply.json(created(true, "No booking with this PNR.", null, null));
            }
            if (balance(b) == 0) {
                return Reply.json(created(false, "Nothing left to pay.", b.pnr, "OK"));
            }
            // The whole balance is asked for on the bank page; the PNR comes back on its return
            // address.
            b.due = balance(b);
            return Reply.json(created(true, bankPage(b), "", "3D_CC"));
        });
        server.route("api/booking/modify/detail", call -> {
            s.requireToken(call);
            JsonObject body = call.body();
            Booking b = s.bookings.get(String.valueOf(Json.str(body, "Pnr")).toUpperCase(Locale.ROOT));
            if (b == null) {
                throw ApiError.of(404, "No booking with this PNR.");
            }
            return Reply.json(modifyDetail(s, b));
        });
        // Cancels the products sent (a passenger on a flight: BookingLineId is the flight's
        // sequence, BookingProductId the traveller's Id); their seats go back on sale, and the
        // booking is cancelled when no passenger is left on it.
        server.route("api/booking/modify", call -> {
            s.requireToken(call);
            JsonObject body = call.body();
            Booking b;
            try {
                b = s.booking(Json.str(body, "Pnr"), Json.str(body, "Surname"));
            } catch (ApiError e) {
                return Reply.json(Json.obj("ErrorCode", 404, "PNR", Json.str(body, "Pnr"), "Message", "No booking found for this PNR and surname.", "HasProblem", true));
            }
            if (b.cancelled) {
                return Reply.json(Json.obj("ErrorCode", 409, "PNR", b.pnr, "Message", "The booking is already cancelled.", "HasProblem", true));
            }
            if (b.basket.legs.get(0).departure().isBefore(LocalDateTime.now().plusHours(3))) {
                return Reply.json(Json.obj("ErrorCode", 400, "PNR", b.pnr, "Message", "The flight departs too soon to cancel.", "HasProblem", true));
            }
            int count = 0;
            for (JsonElement e : Json.arr(body, "Parameters")) {
                int seq = Json.integer(e.getAsJsonObject(), "BookingLineId", 0);
                JsonObject t = traveller(b.basket, Json.integer(e.getAsJsonObject(), "BookingProductId", -1));
                if (t == null || seq < 1 || seq > b.basket.legs.size()
                        || !b.cancelledProducts.add(seq + ":" + Json.integer(t, "Sequence", 1))) {
                    continue;
                }
                count++;
                if (Json.integer(t, "TravellerType", 1) != 3) {
                    s.soldSeats.merge(b.basket.legs.get(seq - 1).seatKey(), -1, Integer::sum);
                }
            }
            if (count == 0) {
                return Reply.json(Json.obj("ErrorCode", 400, "PNR", b.pnr, "Message", "No passenger of the booking to cancel.", "HasProblem", true));
            }
            b.cancelled = left(b, 0).isEmpty();
            return Reply.json(Json.obj("ErrorCode", 0, "PNR", b.pnr, "Message", b.cancelled ? "The booking is cancelled."
                    : count + " passenger flight(s) cancelled.", "HasProblem", false));
        });
    }

    // ---------------------------------------------------------------------- helpers

    static JsonObject created(boolean problem, String message, String pnr, String code) {
        return Json.obj("HasProblem", problem, "Message", message, "Code", code, "PNR", pnr);
    }

    /**
     * A card payment's answer: the bank page with code "3D_CC". When the payment names a return
     * address (the app's 3-D Secure payment) the PNR comes back on that address after the bank
     * page, so the answer's PNR is empty and the app reads the code; without one (a bare API
     * client) the answer names the PNR.
     */
    static JsonObject threeD(Booking b, JsonObject payment) {
        String url = payment == null ? null : Json.str(payment, "url");
        return created(true, bankPage(b), url == null || url.isEmpty() ? b.pnr : "", "3D_CC");
    }

    static String bankPage(Booking b) {
        return "<html><body><form id=\"bank\" method=\"post\" action=\"/standin/bank/" + b.pnr + "\"><p>Amount due: "
                + b.due + " " + b.basket.currency + "</p><p>This stand-in takes no payment.</p></form></body></html>";
    }

    /** A new booking; with the deposit chosen its rest is due by the deposit end date, else within a day. */
    static Booking book(StandInState s, Basket b, JsonObject contact, boolean deposit) {
        Booking booking = new Booking(s.newPnr(), b);
        booking.contact = contact;
        booking.total = s.total(b);
        // A day from now as the app reads the deadline: in Amsterdam time.
        LocalDateTime option = LocalDateTime.now(ZoneId.of("Europe/Amsterdam")).plusHours(24);
        LocalDateTime departure = b.legs.get(0).departure();
        booking.payBy = deposit ? depositEnd(b) : option.isBefore(departure) ? option : departure;
        for (Leg leg : b.legs) {
            s.soldSeats.merge(leg.seatKey(), b.adults + b.children, Integer::sum);
        }
        // Vouchers are spent.
        if (b.owner != null) {
            for (JsonObject v : s.vouchers.getOrDefault(b.owner, new ArrayList<>())) {
                Double used = b.vouchers.get(Json.str(v, "VoucherCode"));
                if (used != null) {
                    v.addProperty("CurrentAmount", Json.money(Json.number(v, "CurrentAmount", 0) - used));
                    if (!v.has("Uses")) {
                        v.add("Uses", new JsonArray());
                    }
                    v.getAsJsonArray("Uses").add(Json.obj("PNR", booking.pnr, "UsedAmount", used,
                            "TransactionDate", LocalDateTime.now().format(StandInState.ISO), "PNRTotalAmount", booking.total));
                }
            }
        }
        s.bookings.put(booking.pnr, booking);
        return booking;
    }

    /** What is still to pay on a booking: its total and later charges, less what is paid. */
    static double balance(Booking b) {
        return Json.money(b.total + b.laterCharges - b.paidAmount);
    }

    /** The last day to pay the rest of a deposit booking, or null when the basket takes no deposit. */
    static LocalDateTime depositEnd(Basket b) {
        boolean deposit = b.pnr == null && !b.legs.isEmpty() && b.legs.get(0).departure().isAfter(LocalDateTime.now().plusDays(30));
        return deposit ? b.legs.get(0).departure().minusDays(30) : null;
    }

    static String status(Booking b) {
        return b.cancelled ? "Cancelled" : b.paid ? "Confirmed" : "Unpaid";
    }

    static boolean usable(JsonObject v) {
        return Json.bool(v, "Enabled") && Json.number(v, "CurrentAmount", 0) > 0
                && LocalDateTime.parse(Json.str(v, "ExpireDate"), StandInState.ISO).isAfter(LocalDateTime.now());
    }

    static JsonObject voucherByCode(StandInState s, JsonObject u, String code) {
        for (JsonObject v : s.vouchers.get(Json.str(u, "Login").toLowerCase(Locale.ROOT))) {
            if (Json.str(v, "VoucherCode").equalsIgnoreCase(code)) {
                return v;
            }
        }
        return null;
    }

    static JsonObject voucherById(StandInState s, JsonObject u, int id) {
        for (JsonObject v : s.vouchers.get(Json.str(u, "Login").toLowerCase(Locale.ROOT))) {
            if (Json.integer(v, "ID", -1) == id) {
                return v;
            }
        }
        return null;
    }

    static JsonArray installments(double amount, String currency) {
        JsonArray out = new JsonArray();
        int[] counts = {1, 3, 6};
        for (int n : counts) {
            double total = Json.money(amount * (n == 1 ? 1.0 : 1.0 + n * 0.01));
            out.add(Json.obj("Id", n, "InstallmentId", n, "Count", n, "TotalAmount", total, "PosAmount", total,
                    "InstallmentAmount", Json.money(total / n), "CurrencyCode", currency));
        }
        return out;
    }

    static JsonObject traveller(Basket b, int id) {
        for (JsonObject t : b.travellers) {
            if (Json.integer(t, "Id", -2) == id) {
                return t;
            }
        }
        return null;
    }

    static JsonObject place(String code, String name) {
        return Json.obj("Code", code, "Name", name);
    }

    /** The flights of a basket as BasketProductDetails (also used for bookings). */
    static JsonArray productDetails(StandInState s, Basket b) {
        JsonArray out = new JsonArray();
        int seq = 1;
        for (Leg leg : b.legs) {
            JsonObject from = s.airport(Json.str(leg.flight, "From"));
            JsonObject to = s.airport(Json.str(leg.flight, "To"));
            double sub = 0;
            JsonArray prices = new JsonArray();
            for (JsonObject t : b.travellers) {
                sub += s.farePrice(leg, Json.integer(t, "TravellerType", 1));
            }
            sub = Json.money(sub * s.rate(b.currency));
            // The base fare of each traveller type present (price codes 201 adult, 202 child, 203
            // infant), then the taxes (207), the codes the booking summary adds up.
            double base = 0;
            String[] types = {"Adult", "Child", "Infant"};
            for (int type = 1; type <= 3; type++) {
                double fares = 0;
                for (JsonObject t : b.travellers) {
                    fares += Json.integer(t, "TravellerType", 1) == type ? s.farePrice(leg, type) : 0;
                }
                if (fares > 0) {
                    double amount = Json.money(fares * s.rate(b.currency) * 0.8);
                    base += amount;
                    prices.add(Json.obj("Amount", amount, "DisplayName", types[type - 1] + " fare", "PriceCode", 200 + type, "PriceName", "Base",
                            "PriceNameLang", types[type - 1] + " fare", "PriceType", "Base", "Remark", null));
                }
            }
            prices.add(Json.obj("Amount", Json.money(sub - base), "DisplayName", "Taxes", "PriceCode", 207, "PriceName", "Tax",
                    "PriceNameLang", "Taxes", "PriceType", "Tax", "Remark", null));
            out.add(Json.obj("AdultCount", b.adults, "ChildCount", b.children, "InfantCount", b.infants,
                    "Airline", place(Json.str(leg.flight, "AirlineCode"), "Stand-in Air"),
                    "Departure", place(Json.str(from, "Code"), Json.str(from, "Name")),
                    "Arrival", place(Json.str(to, "Code"), Json.str(to, "Name")),
                    "DepartureCity", place(Json.str(from, "Code"), Json.str(from, "CityName")),
                    "ArrivalCity", place(Json.str(to, "Code"), Json.str(to, "CityName")),
                    "FareClass", place(Json.str(leg.fare, "Code"), Json.str(leg.fare, "Name")),
                    "FlightNumber", Json.str(leg.flight, "FlightNumber"),
                    "SystemFlightNumber", Json.str(leg.flight, "AirlineCode") + Json.str(leg.flight, "FlightNumber"),
                    "TimeOnAir", Json.integer(leg.flight, "DurationMinutes", 0) * 60000,
                    "BeginDate", leg.departure().format(StandInState.ISO), "EndDate", leg.arrival().format(StandInState.ISO),
                    "SubTotal", sub, "Prices", prices, "Travellers", travellers(b), "Sequence", seq++,
                    "BasketAncillary", ServiceRoutes.ancillaryLists(s, b, 1), "ReservedAncillary", ServiceRoutes.ancillaryLists(s, b, 2)));
        }
        return out;
    }

    /** The travellers as answered: their Sequence counts from 0 on the wire (1 inside). */
    static JsonArray travellers(Basket b) {
        return travellers(b.travellers);
    }

    static JsonArray travellers(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject t : list) {
            JsonObject o = t.deepCopy();
            o.addProperty("Sequence", Json.integer(t, "Sequence", 1) - 1);
            out.add(o);
        }
        return out;
    }

    static JsonObject detail(StandInState s, Basket b) {
        JsonObject coupon = null;
        if (b.coupon != null) {
            coupon = Json.obj("Code", Json.str(b.coupon, "Code"), "Name", Json.str(b.coupon, "Name"),
                    "Currency", s.currencyJson(b.currency), "DiscountPrice", -s.couponDiscount(b));
        }
        JsonObject voucher = null;
        if (!b.vouchers.isEmpty()) {
            String code = b.vouchers.keySet().iterator().next();
            voucher = Json.obj("VoucherCode", code, "CurrentAmount", s.voucherTotal(b), "Amount", s.voucherTotal(b),
                    "CurrencyCode", b.currency, "CurrencySymbol", s.symbols.get(b.currency), "Enabled", true);
        }
        // The flights (reservation type 2) of a new basket, and its services (type 13: the
        // ancillary lists with their flights and the travellers who take services; infants take
        // none and show from the basket's traveller list).
        JsonArray products = new JsonArray();
        if (b.pnr == null) {
            products.add(Json.obj("ReservationType", 2, "BasketProductDetails", productDetails(s, b)));
        }
        List<JsonObject> served = new ArrayList<>(b.travellers);
        served.removeIf(t -> Json.integer(t, "TravellerType", 1) == 3);
        JsonObject services = ServiceRoutes.ancillaryDetail(s, b, null);
        services.add("Travellers", travellers(served));
        products.add(Json.obj("ReservationType", 13, "BasketProductDetails", Json.arr(List.of(services))));
        double total = s.total(b);
        boolean deposit = depositEnd(b) != null;
        return Json.obj("AttentionList", new JsonArray(), "BasketKey", b.key, "BasketProducts", products,
                "BasketTravellerList", travellers(b), "IsOk", true, "TotalCommission", 0,
                "TotalDeposit", deposit ? Json.money(total * DEPOSIT_SHARE) : 0, "TotalPrice", total,
                "TotalPriceWithoutInsurances", total, "Currency", s.currencyJson(b.currency), "Coupon", coupon,
                "DepositEndDate", deposit ? depositEnd(b).format(StandInState.ISO) : null,
                "VoucherBasket", voucher);
    }

    /**
     * The booking's travellers not cancelled on flight seq (from 1), or on some flight when seq is
     * 0; a cancelled booking keeps them all, under its status.
     */
    static List<JsonObject> left(Booking b, int seq) {
        if (b.cancelled) {
            return b.basket.travellers;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : b.basket.travellers) {
            for (int f = Math.max(seq, 1); f <= (seq == 0 ? b.basket.legs.size() : seq); f++) {
                if (!b.cancelledProducts.contains(f + ":" + Json.integer(t, "Sequence", 1))) {
                    out.add(t);
                    break;
                }
            }
        }
        return out;
    }

    static JsonObject bookingDetail(StandInState s, Booking b) {
        JsonArray products = new JsonArray();
        JsonArray details = new JsonArray();
        int seq = 1;
        for (Leg leg : b.basket.legs) {
            JsonObject from = s.airport(Json.str(leg.flight, "From"));
            JsonObject to = s.airport(Json.str(leg.flight, "To"));
            details.add(Json.obj("Airline", place(Json.str(leg.flight, "AirlineCode"), "Stand-in Air"),
                    "BeginDate", leg.departure().format(StandInState.ISO), "EndDate", leg.arrival().format(StandInState.ISO),
                    "Duration", Json.integer(leg.flight, "DurationMinutes", 0) * 60000, "FlightNumber", Json.str(leg.flight, "FlightNumber"),
                    "Departure", place(Json.str(from, "Code"), Json.str(from, "Name")), "Arrival", place(Json.str(to, "Code"), Json.str(to, "Name")),
                    "IsAvailableForCheckin", !b.cancelled && leg.departure().minusHours(48).isBefore(LocalDateTime.now())
                            && leg.departure().isAfter(LocalDateTime.now()),
                    "ProductTravellers", travellers(left(b, seq)), "FareClass", place(Json.str(leg.fare, "Code"), Json.str(leg.fare, "Name")),
                    "Sequence", seq++));
        }
        products.add(Json.obj("BookingProductId", b.basket.id, "ReservationType", 2, "BookingProductDetails", details));
        JsonObject contact = b.contact == null ? new JsonObject() : b.contact;
        return Json.obj("Currency", s.currencyJson(b.basket.currency), "BookingStatus", status(b), "Pnr", b.pnr,
                "BookingQuotaStatus", b.paid ? 1 : 0, "Creator", b.creator, "CreatorSalesChannel", "MI",
                "DepositDate", b.payBy.format(StandInState.ISO), "DepositAmount", b.paidAmount, "HasNameChange", false, "AgentInfo", Json.obj("Name", "Mobile App"), "Customer", contact,
                "BookingParentMap", Json.arr(List.of(Json.obj("BookingInformation", b.pnr + " " + status(b)))),
                "BookingTravellers", travellers(left(b, 0)), "BookingProducts", products,
                "TotalPrice", b.total, "Paid", b.paid);
    }

    static JsonObject modifyDetail(StandInState s, Booking b) {
        JsonArray lines = new JsonArray();
        boolean cancellable = !b.cancelled && b.basket.legs.get(0).departure().isAfter(LocalDateTime.now().plusHours(3));
        int seq = 1;
        for (Leg leg : b.basket.legs) {
            JsonArray products = new JsonArray();
            double sales = 0;
            double penalty = 0;
            for (JsonObject t : left(b, seq)) {
                double price = Json.money(s.farePrice(leg, Json.integer(t, "TravellerType", 1)) * s.rate(b.basket.currency));
                boolean refundable = "FLEX".equals(Json.str(leg.fare, "Code"));
                double fee = refundable ? 0 : price;
                sales += price;
                penalty += fee;
                products.add(Json.obj("PassengerInformation", Json.str(t, "FirstName") + " " + Json.str(t, "LastName"),
                        "BookingProductId", Json.integer(t, "Id", 0), "IsCancellable", cancellable, "SalesAmount", price,
                        "PenaltyAmount", fee, "BookingLineId", seq, "TravellerType", Json.integer(t, "TravellerType", 1),
                        "InfantPassengerInformation", null, "ParentPassengerInformation", null, "InfantPassengerBookingProductId", 0));
            }
            lines.add(Json.obj("Remark", null, "FlightNumber", Json.str(leg.flight, "FlightNumber"),
                    "ArriveAirportCode", Json.str(leg.flight, "To"), "DepartureAirportCode", Json.str(leg.flight, "From"),
                    "ReferenceNumber", b.pnr, "DepartureDateTime", leg.departure().format(StandInState.ISO),
                    "TotalSalesAmount", Json.money(sales), "TotalPenaltyAmount", Json.money(penalty), "ReservationType", 1,
                    "Currency", s.currencyJson(b.basket.currency), "BookingProducts", products));
            seq++;
        }
        return Json.obj("IsTicketCancellable", cancellable, "IsCancellable", cancellable, "BookingLines", lines);
    }

    static List<Extra> extrasOf(Basket b, String kind) {
        List<Extra> out = new ArrayList<>();
        for (Extra x : b.extras) {
            if (x.kind.equals(kind)) {
                out.add(x);
            }
        }
        return out;
    }

    static void removeExtras(Basket b, String kind, int flight, int traveller) {
        for (Iterator<Extra> it = b.extras.iterator(); it.hasNext(); ) {
            Extra x = it.next();
            if (x.kind.equals(kind) && x.flightSequence == flight && x.travellerSequence == traveller) {
                it.remove();
            }
        }
    }
}
