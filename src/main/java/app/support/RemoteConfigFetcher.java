/*
 * Static entry point that loads the bundled defaults once per process. It then starts a
 * fetch-and-activate on the shared Firebase Remote Config instance and leaves the handling of the
 * outcome to a RemoteConfigListener built from the type, the config and the callback.
 */
package app.support;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalmevel.corendonairlines.App;
import com.jalmevel.corendonairlines.R;
import com.jalmevel.corendonairlines.enums.RemoteConfigType;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Fetches the remote configuration and hands the entries of one kind (version, fares, secret) to a
 * callback through RemoteConfigListener, on the main thread. The app's defaults
 * (res/raw/remote_config_defaults.json) are set first, so keys the server does not send still
 * have a value.
 */
public final class RemoteConfigFetcher {

    /**
     * Set only after a successful load, so a failed read is tried again on the next fetch.
     */
    private static boolean defaultsSet;

    private RemoteConfigFetcher() {
    }

    public static void fetch(RemoteConfigType type, ConfigCallback callback) {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        setDefaults(App.getInstance(), config);
        // Play services tells the listener on the main thread once the fetch completes.
        config.fetchAndActivate().addOnCompleteListener(new RemoteConfigListener(type, config, callback));
    }

    private static synchronized void setDefaults(Context context, FirebaseRemoteConfig config) {
        // A null application context skips the defaults for this call without setting the flag, so
        // a later fetch still loads them.
        if (defaultsSet || context == null) {
            return;
        }
        try (Reader reader = new InputStreamReader(
                context.getResources().openRawResource(R.raw.remote_config_defaults), StandardCharsets.UTF_8)) {
            // The JSON must be one object; Gson maps its numbers to Double and its nested objects
            // to maps.
            Map<String, Object> defaults = new Gson().fromJson(reader, new TypeToken<Map<String, Object>>() { }.getType());
            config.setDefaults(defaults);
            defaultsSet = true;
        } catch (IOException e) {
            // An unreadable resource is raised as an unchecked exception from fetch, and no fetch
            // is started.
            throw new IllegalStateException("remote config defaults unreadable", e);
        }
    }
}
