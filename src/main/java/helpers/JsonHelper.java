/*
 * Holds one Gson with default settings and no custom adapters, shared through a static field.
 */
package helpers;

import com.google.gson.Gson;

/**
 * The app's JSON reader and writer for locally kept lists (the cached airport list, grouped
 * airport maps handed to the airport list screen).
 */
public final class JsonHelper {
    public static final Gson parser = new Gson();

    private JsonHelper() {
    }
}
