/*
 * Adds an Authorization bearer header to outgoing OkHttp requests, using the token held in its
 * public field.
 */
package api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Puts the app's bearer token on every call. An empty token (before the first token call, or
 * after logout) sends the request without an Authorization header.
 */
public final class AuthInterceptor implements Interceptor {
    public String token = "";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // A request that already carries an Authorization header keeps it, and the token is added
        // only when it is non-null and non-empty.
        if (token != null && !token.isEmpty() && request.header("Authorization") == null) {
            request = request.newBuilder().header("Authorization", "Bearer " + token).build();
        }
        return chain.proceed(request);
    }
}
