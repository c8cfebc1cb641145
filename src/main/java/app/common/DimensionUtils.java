/*
 * Collects small static helpers. One decodes a failed Retrofit call's JSON error body with Gson.
 * The rest forward to the size, resource and preference helpers of the other classes of this name,
 * so dialog code needs only this one.
 */
package app.common;

import android.content.Context;

import com.google.gson.Gson;
import com.jalmevel.corendonairlines.model.ErrorResponse;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Reads the API's error payload out of a failed call (the other helpers of this name are
 * util.DimensionUtils for preferences and utils.DimensionUtils for sizes and resources).
 */
public final class DimensionUtils {
    /**
     * Static helpers only, so the class is never instantiated.
     */
    private DimensionUtils() {
    }

    /**
     * The ErrorResponse that an HTTP error's body holds, or null when the failure is not an HTTP
     * error or its body is empty or not that JSON.
     */
    public static ErrorResponse parseErrorResponse(Throwable throwable) {
        if (!(throwable instanceof HttpException)) {
            return null;
        }
        Response<?> response = ((HttpException) throwable).response();
        // A missing response or error body yields null here instead of failing later.
        ResponseBody body = response == null ? null : response.errorBody();
        if (body == null) {
            return null;
        }
        try {
            // string() reads and closes the body, so each exception's body can be parsed only
            // once. An I/O failure or malformed JSON falls into the catch and returns null.
            return new Gson().fromJson(body.string(), ErrorResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    /** Dialog code calls the size, string-id and preference helpers through this class too. */
    public static int dpToPx(Context context, int dp) {
        // Forwards to the sizes helper with the same arguments.
        return utils.DimensionUtils.dpToPx(context, dp);
    }

    public static int getStringResourceId(Context context, String name) {
        // Returns whatever the resources helper finds for the name.
        return utils.DimensionUtils.getStringId(context, name);
    }

    public static String getPreference(Context context, String key, String defaultValue) {
        // defaultValue is passed through unchanged to the preferences helper.
        return util.DimensionUtils.getPreference(context, key, defaultValue);
    }
}
