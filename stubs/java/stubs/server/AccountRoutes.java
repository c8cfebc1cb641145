/*
 * Stand-in for the airline's REST API: token, user profile, sign-up with one-time codes,
 * password and communication preferences.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.HashMap;

import stubs.server.ApiStandInServer.ApiError;
import stubs.server.ApiStandInServer.Reply;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(ApiStandInServer server, StandInState s) {
        server.route("oauth2/token", call -> {
            String grant = call.field("grant_type");
            String user = call.field("username");
            String password = call.field("password");
            if (!"password".equals(grant)) {
                throw new ApiError(400, Json.obj("error", "unsupported_grant_type"));
            }
            String who = null;
            JsonObject u = user == null ? null : s.users.get(user.trim().toLowerCase(Locale.ROOT));
            if (u != null && Json.str(u, "Password").equals(password)) {
                who = Json.str(u, "Login").toLowerCase(Locale.ROOT);
            } else {
                for (JsonObject client : s.clients) {
                    if (Json.str(client, "Username").equals(user) && Json.str(client, "Password").equals(password)) {
                        who = "client:" + user;
                    }
                }
            }
            if (who == null) {
                throw new ApiError(400, Json.obj("error", "invalid_grant", "error_description", "The user name or password is incorrect."));
            }
            String token = s.newToken();
            s.tokens.put(token, who);
            return Reply.json(Json.obj("access_token", token, "token_type", "bearer", "expires_in", 3600,
                    "refresh_token", s.newToken(), "error", null));
        });

        server.route("api/user/profile/get", call -> Reply.json(profile(s.user(call))));

        server.route("api/user/customer/update", call -> {
            JsonObject u = s.user(call);
            JsonObject body = call.body();
            for (String key : new String[]{"Name", "Surname", "Title", "BirthDate", "PhoneNumber", "IdentityNumber"}) {
                String v = Json.str(body, key);
                if ("BirthDate".equals(key) && FlightRoutes.date(v) != null) {
                    // Answered as a date-time, as every other date is.
                    v = FlightRoutes.date(v).atStartOfDay().format(StandInState.ISO);
                }
                if (v != null) {
                    u.addProperty(key, v);
                }
            }
            return Reply.json(ok("Profile updated."));
        });

        server.route("api/user/profile/changepassword", call -> {
            JsonObject u = s.user(call);
            JsonObject body = call.body();
            String old = Json.str(body, "OldPassword");
            String next = Json.str(body, "NewPassword");
            if (!Json.str(u, "Password").equals(old)) {
                return Reply.json(Json.obj("IsOk", false, "ErrorMessage", "The current password is not correct.", "Message", null, "result", 1));
            }
            if (next == null || next.length() < 6 || !next.equals(Json.str(body, "ConfirmPassword"))) {
                return Reply.json(Json.obj("IsOk", false, "ErrorMessage", "The new passwords must match and have at least 6 characters.", "Message", null, "result", 2));
            }
            u.addProperty("Password", next);
            return Reply.json(Json.obj("IsOk", true, "ErrorMessage", null, "Message", "Password changed.", "result", 0));
        });

        server.route("api/user/profile/emailverificationcreate", call -> {
            JsonObject body = call.body();
            String email = Json.str(body, "EmailAddress");
            if (email == null || !email.contains("@")) {
                return Reply.json(created(false, "A valid e-mail address is required.", 0));
            }
            if (s.users.containsKey(email.toLowerCase(Locale.ROOT))) {
                return Reply.json(created(false, "This e-mail address is already registered.", 0));
            }
            sendCode(s, email.toLowerCase(Locale.ROOT), "email");
            return Reply.json(created(true, "Verification code sent.", 0));
        });

        server.route("api/user/profile/smsverificationcreate", call -> {
            String phone = phone(Json.obj(call.body(), "Phone"));
            if (phone == null) {
                return Reply.json(created(false, "A phone number is required.", 0));
            }
            sendCode(s, phone, "sms");
            return Reply.json(created(true, "Verification code sent.", 0));
        });

        ApiStandInServer.Route createByEmail = call -> {
            JsonObject body = call.body();
            String email = Json.str(body, "EmailAddress");
            String key = email == null ? null : email.toLowerCase(Locale.ROOT);
            return Reply.json(createUser(s, body, key, key));
        };
        server.route("api/user/profile/emailquickcreatev2", createByEmail);
        server.route("api/user/profile/smsquickcreate", call -> {
            JsonObject body = call.body();
            String email = Json.str(body, "EmailAddress");
            return Reply.json(createUser(s, body, phone(Json.obj(body, "Phone")), email == null ? null : email.toLowerCase(Locale.ROOT)));
        });

        ApiStandInServer.Route forgot = call -> {
            String email = call.field("EmailAddress");
            boolean known = email != null && s.users.containsKey(email.trim().toLowerCase(Locale.ROOT));
            if (known) {
                s.sentMails.add(Json.obj("To", email.trim(), "Subject", "Reset your password", "At", LocalDateTime.now().format(StandInState.ISO)));
            }
            return Reply.json(Json.obj("data", Json.obj("isSuccess", known, "msg", known ? "" : "No account with this e-mail address.")));
        };
        server.route("mobile/account/forgetpassword", forgot);
        server.route("{}/mobile/account/forgetpassword", forgot);

        // Communication preferences of the signed-in user (or of the address itself).
        server.route("api/communicationchannel/emailset", call -> {
            s.requireToken(call);
            String email = call.field("Email");
            if (email == null || !email.contains("@")) {
                return Reply.json(Json.obj("message", "A valid e-mail address is required.", "status", false));
            }
            s.communications.put("email:" + email.toLowerCase(Locale.ROOT),
                    Json.obj("email", email, "permissionValue", Boolean.parseBoolean(call.field("PermissionValue"))));
            return Reply.json(Json.obj("message", "Saved.", "status", true));
        });
        server.route("api/communicationchannel/phoneset", call -> {
            s.requireToken(call);
            String phone = call.field("PhoneNumber");
            if (phone == null || phone.trim().isEmpty()) {
                return Reply.json(Json.obj("message", "A phone number is required.", "status", false));
            }
            s.communications.put("phone:" + phone.trim(), Json.obj("phoneNumber", phone.trim(),
                    "smsPermission", Boolean.parseBoolean(call.field("SMSPermission")),
                    "callPermission", Boolean.parseBoolean(call.field("CallPermission"))));
            return Reply.json(Json.obj("message", "Saved.", "status", true));
        });
        server.route("api/communicationchannel/emailsearch", call -> {
            s.requireToken(call);
            String email = call.field("Value");
            JsonObject found = email == null ? null : s.communications.get("email:" + email.toLowerCase(Locale.ROOT));
            return Reply.json(found != null ? found : Json.obj("email", email, "permissionValue", false));
        });
        server.route("api/communicationchannel/phonesearch", call -> {
            s.requireToken(call);
            String phone = call.field("Value");
            JsonObject found = phone == null ? null : s.communications.get("phone:" + phone.trim());
            return Reply.json(found != null ? found : Json.obj("phoneNumber", phone, "smsPermission", false, "callPermission", false));
        });
    }

    static JsonObject profile(JsonObject u) {
        JsonObject copy = u.deepCopy();
        copy.remove("Password");
        return copy;
    }

    static JsonObject ok(String message) {
        return Json.obj("IsOk", true, "Message", message, "ErrorMessage", null);
    }

    static JsonObject fail(String message) {
        return Json.obj("IsOk", false, "Message", message, "ErrorMessage", message);
    }

    private static JsonObject created(boolean success, String response, int userId) {
        return Json.obj("IsSuccess", success, "Response", response, "Result", success ? 1 : 0, "UserId", userId);
    }

    private static String phone(JsonObject phone) {
        if (phone == null || Json.str(phone, "Number") == null || Json.str(phone, "Number").trim().isEmpty()) {
            return null;
        }
        return "+" + nz(Json.str(phone, "CountryCode")) + nz(Json.str(phone, "AreaCode")) + Json.str(phone, "Number").trim();
    }

    private static String nz(String v) {
        return v == null ? "" : v.replace("+", "").trim();
    }

    private static void sendCode(StandInState s, String to, String channel) {
        String code = String.format(Locale.ROOT, "%05d", Math.abs(s.newToken().hashCode()) % 100000);
        s.otps.put(to, code);
        s.sentMails.add(Json.obj("To", to, "Channel", channel, "Subject", "Verification code", "Code", code));
    }

    private static JsonObject createUser(StandInState s, JsonObject body, String otpKey, String login) {
        String code = otpKey == null ? null : s.otps.get(otpKey);
        if (code == null || !code.equals(Json.str(body, "VerificationCode"))) {
            return created(false, "The verification code is not correct.", 0);
        }
        if (login == null || !login.contains("@")) {
            return created(false, "A valid e-mail address is required.", 0);
        }
        if (s.users.containsKey(login)) {
            return created(false, "This e-mail address is already registered.", 0);
        }
        String password = Json.str(body, "Password");
        if (password == null || password.length() < 6) {
            return created(false, "The password needs at least 6 characters.", 0);
        }
        int id = s.newId();
        JsonObject u = Json.obj("Id", id, "Login", login, "Password", password, "Name", Json.str(body, "Name"),
                "Surname", Json.str(body, "Surname"), "Title", "", "BirthDate", null, "PhoneNumber", phone(Json.obj(body, "Phone")),
                "IdentityNumber", "", "SaleChannelCode", "MI", "Status", true);
        s.users.put(login, u);
        s.vouchers.put(login, new java.util.ArrayList<>());
        s.otps.remove(otpKey);
        return created(true, "Account created.", id);
    }

    static JsonArray array(List<? extends JsonElement> items) {
        return Json.arr(items);
    }
}
