/*
 * Stand-in for the airline's REST API (the endpoints of api/ApiService.java that the app calls).
 * The real service cannot be reached; this small server keeps its state in memory, starts from
 * the data files under stubs/resources/stubs/data and computes every answer from the request.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The stand-in server. {@link #main} serves on a port (default 8089) until stopped;
 * {@link #startOnFreePort()} starts it in-process on a free loopback port for tests, and
 * {@link #baseUrl()} is what the app's base-URL setting (ApiConfig, system property
 * api.base.url) is pointed at.
 */
public final class ApiStandInServer {
    /** One endpoint: computes the reply from the request and the state. */
    public interface Route {
        Reply handle(Call call) throws ApiError;
    }

    /** A refusal with an HTTP status and a JSON body. */
    public static final class ApiError extends Exception {
        public final int status;
        public final JsonElement body;

        public ApiError(int status, JsonElement body) {
            super(String.valueOf(body));
            this.status = status;
            this.body = body;
        }

        public static ApiError of(int status, String message) {
            JsonObject body = new JsonObject();
            body.addProperty("Message", message);
            body.addProperty("ErrorMessage", message);
            return new ApiError(status, body);
        }
    }

    /** The parsed request. Body keys are looked up without regard to case. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> form = new LinkedHashMap<>();
        public final List<String> pathParts;
        public JsonElement json;
        public String token;
        public String rawBody;

        Call(String method, String path) {
            this.method = method;
            this.path = path;
            List<String> parts = new ArrayList<>();
            for (String part : path.split("/")) {
                if (!part.isEmpty()) {
                    parts.add(part);
                }
            }
            this.pathParts = parts;
        }

        public JsonObject body() throws ApiError {
            if (json == null || !json.isJsonObject()) {
                throw ApiError.of(400, "A JSON object body is required.");
            }
            return json.getAsJsonObject();
        }

        /** A form field, or the same key of a JSON body. */
        public String field(String name) {
            for (Map.Entry<String, String> entry : form.entrySet()) {
                if (entry.getKey().equalsIgnoreCase(name)) {
                    return entry.getValue();
                }
            }
            if (json != null && json.isJsonObject()) {
                return Json.str(json.getAsJsonObject(), name);
            }
            return null;
        }
    }

    /** The answer: a JSON body, plain text or other bytes (pictures), with a status. */
    public static final class Reply {
        public final int status;
        public final JsonElement json;
        public final String text;
        public final byte[] bytes;
        public final String type;

        private Reply(int status, JsonElement json, String text) {
            this(status, json, text, null, null);
        }

        private Reply(int status, JsonElement json, String text, byte[] bytes, String type) {
            this.status = status;
            this.json = json;
            this.text = text;
            this.bytes = bytes;
            this.type = type;
        }

        public static Reply bytes(byte[] bytes, String type) {
            return new Reply(200, null, null, bytes, type);
        }

        public static Reply json(JsonElement json) {
            return new Reply(200, json, null);
        }

        public static Reply text(String text) {
            return new Reply(200, null, text);
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final StandInState state;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private HttpServer server;

    public ApiStandInServer() {
        this(StandInState.fromDataFiles());
    }

    public ApiStandInServer(StandInState state) {
        this.state = state;
        AccountRoutes.register(this, state);
        FlightRoutes.register(this, state);
        BookingRoutes.register(this, state);
        ServiceRoutes.register(this, state);
        ContentRoutes.register(this, state);
        ModifyRoutes.register(this, state);
    }

    public StandInState state() {
        return state;
    }

    /** Registers a route by its path (no leading slash; "{}" matches one segment). */
    public void route(String path, Route route) {
        routes.put(normalize(path), route);
    }

    private static String normalize(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    Route find(String path) {
        String p = normalize(path);
        Route exact = routes.get(p);
        if (exact != null) {
            return exact;
        }
        String[] parts = p.split("/");
        for (Map.Entry<String, Route> entry : routes.entrySet()) {
            String[] pattern = entry.getKey().split("/");
            if (pattern.length != parts.length) {
                continue;
            }
            boolean match = true;
            for (int i = 0; i < parts.length && match; i++) {
                match = pattern[i].equals("{}") || pattern[i].equals(parts[i]);
            }
            if (match) {
                return entry.getValue();
            }
        }
        return null;
    }

    public synchronized ApiStandInServer start(String host, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(host), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        return this;
    }

    /** Starts on a free port of 127.0.0.1 (for tests). */
    public static ApiStandInServer startOnFreePort() throws IOException {
        return new ApiStandInServer().start("127.0.0.1", 0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's setting is pointed at, e.g. "http://127.0.0.1:8089/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Call call = parse(exchange);
            Route route = find(call.path);
            Reply reply;
            if (route == null) {
                throw ApiError.of(404, "No such endpoint: " + call.path);
            }
            synchronized (state) {
                reply = route.handle(call);
            }
            status = reply.status;
            if (reply.bytes != null) {
                type = reply.type;
                out = reply.bytes;
            } else if (reply.text != null) {
                type = "text/html; charset=utf-8";
                out = reply.text.getBytes(StandardCharsets.UTF_8);
            } else {
                out = GSON.toJson(reply.json).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            status = e.status;
            out = GSON.toJson(e.body).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 500;
            JsonObject body = new JsonObject();
            body.addProperty("Message", String.valueOf(e));
            out = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    private static Call parse(HttpExchange exchange) throws IOException, ApiError {
        Call call = new Call(exchange.getRequestMethod(), exchange.getRequestURI().getPath());
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            readForm(query, call.form);
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) {
            call.token = auth.substring(7).trim();
        }
        byte[] bytes;
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) > 0) {
                buffer.write(chunk, 0, n);
            }
            bytes = buffer.toByteArray();
        }
        String body = new String(bytes, StandardCharsets.UTF_8);
        call.rawBody = body;
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            readForm(body, call.form);
        } else if (!body.trim().isEmpty()) {
            try {
                call.json = JsonParser.parseString(body);
            } catch (RuntimeException e) {
                throw ApiError.of(400, "The body is not JSON.");
            }
        }
        return call;
    }

    private static void readForm(String text, Map<String, String> into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Serves until the process is stopped: {@code ApiStandInServer [port]}. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        ApiStandInServer server = new ApiStandInServer().start("127.0.0.1", port);
        System.out.println("API stand-in serving at " + server.baseUrl());
    }
}
