/*
 * Holds process-wide client settings in static state and builds the Retrofit ApiService from them.
 * overriddenBaseUrl resolves the override chain in one place, and three readers use it:
 * createService (Retrofit's base URL, fixed at build time), LocalHostRedirect (on every request)
 * and localUrl (picture addresses). The redirect reads the chain per request, so a later override
 * still reroutes calls made by a service built earlier. The shared Gson converts DateTime fields
 * in both directions for every JSON body.
 */
package api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Settings and pieces of the REST client: the base URL (a setting), the Gson that reads the API's
 * dates, and the Retrofit service built from them.
 *
 * The base URL defaults to the airline's address. It is overridden, in this order, by the system
 * property {@code api.base.url}, the environment variable {@code API_BASE_URL}, the app preference
 * {@code api_base_url} (read once {@link #init(Context)} has been called) or {@link #setBaseUrl}.
 * Runs and tests point it at the stand-in server on 127.0.0.1. While it is overridden, calls that
 * the app makes to absolute URLs on other hosts (content, news, call-centre, monthly prices...) go
 * to the same host and port with their own path, so nothing leaves the machine.
 */
public final class ApiConfig {
    /** The API address used while nothing overrides it. */
    public static final String DEFAULT_BASE_URL = "https://mobile-api-v2.carrier.example/";
    /**
     * System property checked second in overriddenBaseUrl, after setBaseUrl's value.
     */
    public static final String PROPERTY = "api.base.url";
    /**
     * SharedPreferences key read last in the chain, and only once init has stored the preferences.
     */
    public static final String PREFERENCE = "api_base_url";
    /** Seconds for connect, read and write. */
    public static final int TIMEOUT_SECONDS = 60;

    /**
     * Output keeps seconds but writes no milliseconds and no zone offset.
     */
    private static final DateTimeFormatter DATE_OUT = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss");
    /**
     * Joda's general ISO parser, so input may carry fractions of a second or an offset.
     */
    private static final DateTimeFormatter DATE_IN = ISODateTimeFormat.dateTimeParser();

    /** Reads and writes Joda DateTime as the API's ISO text ("2024-05-01T10:30:00"). */
    public static final Gson gson = new GsonBuilder()
            .registerTypeAdapter(DateTime.class, (JsonDeserializer<DateTime>) (json, type, context) -> {
                String text = json.getAsString();
                // Empty date text becomes a null field instead of a parse error.
                if (text == null || text.isEmpty()) {
                    return null;
                }
                try {
                    return DATE_IN.parseDateTime(text);
                } catch (IllegalArgumentException e) {
                    // Unparseable text is rethrown as JsonParseException, with the offending text
                    // in the message and the Joda error as its cause.
                    throw new JsonParseException("Bad date: " + text, e);
                }
            })
            .registerTypeAdapter(DateTime.class, (JsonSerializer<DateTime>) (src, type, context) ->
                    new JsonPrimitive(DATE_OUT.print(src)))
            .create();

    /**
     * Both fields are volatile because OkHttp threads read them on every request while other
     * threads may set them.
     */
    private static volatile String override;
    private static volatile SharedPreferences preferences;

    private ApiConfig() {
    }

    /** Lets the app preference {@link #PREFERENCE} choose the base URL. */
    public static void init(Context context) {
        // Until this runs, preferences is null and the preference step of the chain is skipped.
        preferences = context.getSharedPreferences("CorendonAirlines", Context.MODE_PRIVATE);
    }

    /** Sets (or, with null, clears) the base URL for clients built afterwards. */
    public static void setBaseUrl(String url) {
        override = url;
    }

    /** The overriding base URL, or null when the default is in force. */
    public static String overriddenBaseUrl() {
        // Each step runs only while the value so far is null or empty, so an empty string at one
        // level falls through to the next.
        String url = override;
        if (url == null || url.isEmpty()) {
            url = System.getProperty(PROPERTY);
        }
        if (url == null || url.isEmpty()) {
            url = System.getenv("API_BASE_URL");
        }
        if ((url == null || url.isEmpty()) && preferences != null) {
            url = preferences.getString(PREFERENCE, null);
        }
        if (url == null || url.isEmpty()) {
            return null;
        }
        // Retrofit rejects a base URL whose path does not end in "/". A value ending in ":8080"
        // therefore gets a "/" appended.
        return url.endsWith("/") ? url : url + "/";
    }

    public static String baseUrl() {
        String url = overriddenBaseUrl();
        return url != null ? url : DEFAULT_BASE_URL;
    }

    /**
     * An absolute address the app fetches outside Retrofit (pictures): while the base URL is
     * overridden, the same path on the overriding host and port, like the REST calls; otherwise
     * (or for a text that is no http address) unchanged.
     */
    public static String localUrl(String url) {
        String base = overriddenBaseUrl();
        // HttpUrl.parse returns null for anything that is not an http or https URL. A null base or
        // picture address hence returns the input unchanged.
        HttpUrl target = base == null ? null : HttpUrl.parse(base);
        HttpUrl source = url == null ? null : HttpUrl.parse(url);
        if (target == null || source == null) {
            return url;
        }
        // Only scheme, host and port are swapped; the picture's path and query are kept. Any path
        // in the base URL is not added. A picture at /img/a.png goes to /img/a.png on the
        // overriding host.
        return source.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }

    /**
     * Builds the API service: OkHttp with the bearer token and timeouts, Gson and plain-text
     * bodies, and RxJava 2 Observables.
     */
    public static ApiService createService(String token) {
        AuthInterceptor authInterceptor = new AuthInterceptor();
        // A null token becomes "", which AuthInterceptor treats as no token.
        authInterceptor.token = token == null ? "" : token;
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // The redirect is added before the auth interceptor, so the token is attached to the
        // request after rerouting.
        clientBuilder.addInterceptor(new LocalHostRedirect());
        clientBuilder.addInterceptor(authInterceptor);
        clientBuilder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        clientBuilder.readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        Retrofit retrofit = new Retrofit.Builder()
                .client(clientBuilder.build())
                .baseUrl(baseUrl())
                .addConverterFactory(new TextConverters())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(ApiService.class);
    }

    /** While the base URL is overridden, sends calls for other hosts to the overriding host. */
    static final class LocalHostRedirect implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String base = overriddenBaseUrl();
            HttpUrl target = base == null ? null : HttpUrl.parse(base);
            // Requests already aimed at the overriding host and port pass through untouched. Any
            // other host, or the same host on another port, is rewritten, and its scheme is taken
            // from the base too.
            if (target != null && !(request.url().host().equals(target.host()) && request.url().port() == target.port())) {
                HttpUrl url = request.url().newBuilder()
                        .scheme(target.scheme()).host(target.host()).port(target.port()).build();
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        }
    }

    /** String responses (HTML of boarding passes and bookings, call-agent answers) as raw text. */
    static final class TextConverters extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            if (type == String.class) {
                return (Converter<ResponseBody, String>) ResponseBody::string;
            }
            // Returning null hands every non-String type to the next factory.
            return null;
        }
    }
}
