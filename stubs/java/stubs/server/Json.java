/*
 * Stand-in for the airline's REST API: small JSON helpers of the stand-in server.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

/** Reads request bodies without regard to key case, and builds replies. */
public final class Json {
    private Json() {
    }

    public static JsonElement get(JsonObject o, String key) {
        if (o == null) {
            return null;
        }
        JsonElement e = o.get(key);
        if (e != null) {
            return e.isJsonNull() ? null : e;
        }
        for (Map.Entry<String, JsonElement> entry : o.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(key)) {
                return entry.getValue().isJsonNull() ? null : entry.getValue();
            }
        }
        return null;
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e == null ? null : (e.isJsonPrimitive() ? e.getAsString() : e.toString());
    }

    public static int integer(JsonObject o, String key, int otherwise) {
        JsonElement e = get(o, key);
        try {
            return e == null ? otherwise : e.getAsInt();
        } catch (RuntimeException ex) {
            return otherwise;
        }
    }

    public static double number(JsonObject o, String key, double otherwise) {
        JsonElement e = get(o, key);
        try {
            return e == null ? otherwise : e.getAsDouble();
        } catch (RuntimeException ex) {
            return otherwise;
        }
    }

    public static boolean bool(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    public static JsonObject obj(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    public static JsonArray arr(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** An object from key/value pairs; values may be JsonElements, strings, numbers, booleans or null. */
    public static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            o.add((String) keyValues[i], value(keyValues[i + 1]));
        }
        return o;
    }

    public static JsonElement value(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        return new JsonPrimitive(v.toString());
    }

    public static JsonArray arr(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    /** Money rounded to cents. */
    public static double money(double v) {
        return Math.round(v * 100.0) / 100.0;
    }
}
