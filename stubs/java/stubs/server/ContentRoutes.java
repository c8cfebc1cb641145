/*
 * Stand-in for the airline's REST API: content calls (banners, coupon campaigns, news and
 * notices, online check-in airports, call-me-back requests), answered from the content data file.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubs.server.ApiStandInServer.ApiError;
import stubs.server.ApiStandInServer.Reply;

final class ContentRoutes {
    private ContentRoutes() {
    }

    static void register(ApiStandInServer server, StandInState s) {
        // Banners that are enabled and running now, optionally of one position code.
        server.route("api/content/banners", call -> {
            String position = call.json != null && call.json.isJsonObject() ? Json.str(call.json.getAsJsonObject(), "bannerPositionCode") : null;
            JsonArray out = new JsonArray();
            for (JsonElement e : s.content.getAsJsonArray("Banners")) {
                JsonObject b = e.getAsJsonObject();
                boolean placed = position == null || position.isEmpty() || position.equalsIgnoreCase(Json.str(b, "positionCode"));
                if (placed && Json.bool(b, "enabled") && running(b)) {
                    out.add(b);
                }
            }
            return Reply.json(out);
        });

        server.route("api/flights/couponcampaigns", call -> {
            JsonArray active = new JsonArray();
            JsonArray previous = new JsonArray();
            for (JsonElement e : s.content.getAsJsonArray("Campaigns")) {
                JsonObject c = e.getAsJsonObject();
                (running(c) ? active : previous).add(c);
            }
            return Reply.json(Json.obj("activeFlightCouponCampaigns", active, "previousFlightCouponCampaigns", previous));
        });

        server.route("api/flights/couponcampaigndetail", call -> {
            int id = Json.integer(call.body(), "campaignId", -1);
            for (JsonElement e : s.content.getAsJsonArray("Campaigns")) {
                if (Json.integer(e.getAsJsonObject(), "id", 0) == id) {
                    return Reply.json(e);
                }
            }
            throw ApiError.of(404, "No campaign " + id);
        });

        // News list (or one item when the body names newsId), and the notices ("pops").
        server.route("api/content/news", call -> {
            JsonObject body = call.json != null && call.json.isJsonObject() ? call.json.getAsJsonObject() : new JsonObject();
            int id = Json.integer(body, "newsId", 0);
            return Reply.json(items(s.content.getAsJsonArray("News"), id));
        });
        server.route("api/content/pops", call -> Reply.json(items(s.content.getAsJsonArray("Pops"), 0)));

        // Pictures (banners, campaigns, news, meals, baggage...): a plain placeholder for any name.
        server.route("images/{}", call -> Reply.bytes(placeholder(call.path), "image/png"));

        server.route("api/location/airports/onlinecheckin", call -> Reply.json(s.content.getAsJsonArray("CheckInAirports")));

        // Call-me-back requests are kept; the answer is the plain text the call centre sends
        // ("Success", which CallAgentResultConsumer checks for).
        server.route("CallMe/ContactList", call -> {
            if (call.json == null || !call.json.isJsonArray() || call.json.getAsJsonArray().size() == 0) {
                throw ApiError.of(400, "A contact list is required.");
            }
            for (JsonElement e : call.json.getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject();
                if (Json.str(c, "phoneNumber") == null || Json.str(c, "phoneNumber").trim().isEmpty()) {
                    throw ApiError.of(400, "A phone number is required.");
                }
                s.callRequests.add(c);
            }
            return Reply.text("Success");
        });
    }

    /** A plain PNG of one colour, picked by the picture's name, so different pictures differ. */
    static byte[] placeholder(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1).toLowerCase(java.util.Locale.ROOT);
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(320, 160, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = java.awt.Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** Enabled items by order number, or only the one with the asked id. */
    private static JsonArray items(JsonArray all, int id) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : all) {
            JsonObject n = e.getAsJsonObject();
            if (Json.bool(n, "enabled") && (id == 0 || Json.integer(n, "id", 0) == id)) {
                list.add(n);
            }
        }
        list.sort(Comparator.comparingInt(n -> Json.integer(n, "orderNumber", 0)));
        return Json.arr(list);
    }

    private static boolean running(JsonObject item) {
        LocalDateTime now = LocalDateTime.now();
        String begin = Json.str(item, "beginDate");
        String end = Json.str(item, "endDate");
        return (begin == null || !LocalDateTime.parse(begin, StandInState.ISO).isAfter(now))
                && (end == null || LocalDateTime.parse(end, StandInState.ISO).isAfter(now));
    }
}
