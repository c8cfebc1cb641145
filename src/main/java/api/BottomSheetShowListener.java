package api;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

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
        if (instance == null) {
            instance = ApiConfig.createService(currentToken());
        }
        return instance;
    }

    /**
     * App.getInstance().tokenResponse.access_token, or "" before any token. Read by reflection:
     * App sits in the screens' compile cycle, and the client must build (and be tested) on its own.
     */
    static String currentToken() {
        try {
            Class<?> appClass = Class.forName("com.jalmevel.corendonairlines.App");
            Method getInstance = appClass.getMethod("getInstance");
            Object app = getInstance.invoke(null);
            if (app == null) {
                return "";
            }
            Field tokenField = appClass.getField("tokenResponse");
            Object tokenResponse = tokenField.get(app);
            if (tokenResponse == null) {
                return "";
            }
            Object token = tokenResponse.getClass().getField("access_token").get(tokenResponse);
            return token == null ? "" : token.toString();
        } catch (ReflectiveOperationException | LinkageError e) {
            return "";
        }
    }
}
