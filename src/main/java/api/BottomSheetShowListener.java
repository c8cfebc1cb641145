/*
 * Keeps one lazily built ApiService in a static field and reads the bearer token from the App
 * singleton when building it.
 */
package api;

import com.jalmevel.corendonairlines.App;

/**
 * The app's REST client: one ApiService per token. App.setTokenResponse() clears {@link #instance}
 * and calls {@link #create()} again, so every later call carries the new bearer token.
 */
public final class BottomSheetShowListener {
    public static ApiService instance;

    private BottomSheetShowListener() {
    }

    /** The cached service, built with the current App.tokenResponse when there is none. */
    public static synchronized ApiService create() {
        // synchronized so that two threads calling at once cannot build two services. A service is
        // built only while instance is null.
        if (instance == null) {
            // The token is read once, at build time. The cached service keeps it until instance is
            // cleared.
            instance = ApiConfig.createService(currentToken());
        }
        return instance;
    }

    /** App.getInstance().tokenResponse.access_token, or "" before App or any token. */
    static String currentToken() {
        App app = App.getInstance();
        if (app == null || app.tokenResponse == null || app.tokenResponse.access_token == null) {
            return "";
        }
        return app.tokenResponse.access_token;
    }
}
