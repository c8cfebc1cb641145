/*
 * Packs many small single-method implementations into one class and picks each behaviour from the
 * int kind set at construction. createLoader, createCollection, createInstance, get and toString
 * switch on kind, so the same object acts differently depending on which constructor built it. The
 * other methods ignore kind: they report exceptions and geofence removal to Insider, rewrap
 * Firebase components, parse settings JSON, or do nothing. Callers must build the instance with
 * the kind that matches the interface they use it through.
 */
package app.services;

import app.extractor.ExtractorOutput;

import android.content.Context;

import app.media.AppComponents;

import app.platform.ContextValueProvider;

import features.FeatureFlags;

import com.google.firebase.components.ComponentRegistrar;
import com.useinsider.insider.Insider;
import com.useinsider.insider.MessageCenterStore;
import com.useinsider.insider.InsiderEvent;
import com.useinsider.insider.InsiderCallback;

import common.VersionSource;

import components.Component;

import modules.VersionSelection;

import tasks.TaskCallback;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import support.LinkedMap;
import support.ErrorCallback;

public class TypedFactory implements Resetter, inject.InstanceProvider, common.VersionPolicy, TaskCallback, factory.InstanceFactory, settings.SettingsParser, components.CollectionFactory, ErrorCallback, registry.RegistrarProcessor, InsiderCallback, analytics.EventSink, values.ValueSource {
    /**
     * Selects the branch in every kind-dependent method; it is public and not final, so changing
     * it later changes what those methods return.
     */
    public int kind;

    public TypedFactory() {
        this.kind = 3;
    }

    public TypedFactory(int kind) {
        this.kind = kind;
    }

    /**
     * The owner argument is not stored; only the kind is fixed.
     */
    public TypedFactory(Object owner) {
        this.kind = 9;
    }

    public TypedFactory(ServiceHost host) {
        this.kind = 13;
    }

    public TypedFactory(work.WorkHandle handle) {
        this.kind = 12;
    }

    public TypedFactory(int kind, int ignored) {
        this.kind = kind;
    }

    @Override
    public final void reportException(Exception ex) {
        Insider.Instance.putException(ex);
    }

    @Override
    public final List collectComponents(ComponentRegistrar registrar) {
        // Keeps the registrar's order: each component is added once, whether rewrapped or not.
        ArrayList arrayList;
        arrayList = new ArrayList();
        for (Component component : registrar.getComponents()) {
            String name = component.name;
            // Only named components are rebuilt, copying every other field and replacing the
            // factory with a ContextValueProvider that carries the component and its name; unnamed
            // ones pass through unchanged.
            if (name != null) {
                ContextValueProvider contextValueProvider = new ContextValueProvider(1, component, name);
                component = new Component(name, component.interfaces, component.dependencies, component.instantiation, component.type, contextValueProvider, component.events);
            }
            arrayList.add(component);
        }
        return arrayList;
    }

    @Override
    public final String getEmptyValue() {
        return null;
    }

    @Override
    public final void onEvent(String name, long value) {
    }

    @Override
    public final settings.Settings parseSettings(AppComponents appComponents, JSONObject jSONObject) throws JSONException {
        // Every key but features is optional and falls back to the default given here.
        int optInt = jSONObject.optInt("settings_version", 0);
        int optInt2 = jSONObject.optInt("cache_duration", 3600);
        double optDouble = jSONObject.optDouble("on_demand_upload_rate_per_minute", 10.0d);
        double optDouble2 = jSONObject.optDouble("on_demand_backoff_base", 1.2d);
        int optInt3 = jSONObject.optInt("on_demand_backoff_step_duration_seconds", 60);
        // With no session object, an empty JSONObject is read, so the limit falls back to 8.
        session.SessionSettings sessionSettings = jSONObject.has("session") ? new session.SessionSettings(jSONObject.getJSONObject("session").optInt("max_custom_exception_events", 8)) : new session.SessionSettings(new JSONObject().optInt("max_custom_exception_events", 8));
        // Required: getJSONObject throws JSONException when features is missing, and that aborts
        // parsing.
        JSONObject jSONObject2 = jSONObject.getJSONObject("features");
        FeatureFlags featureFlags = new FeatureFlags(jSONObject2.optBoolean("collect_reports", true), jSONObject2.optBoolean("collect_anrs", false), jSONObject2.optBoolean("collect_build_ids", false));
        // Without expires_at, expiry is now plus cache_duration in seconds; the default 3600 gives
        // now + 3,600,000 ms. The 1000L multiplier widens to long before the multiplication.
        long optLong = jSONObject.has("expires_at") ? jSONObject.optLong("expires_at") : optInt2 * 1000L + System.currentTimeMillis();
        return new settings.Settings(optLong, sessionSettings, featureFlags, optDouble, optDouble2, optInt3);
    }

    @Override
    public final VersionSelection createLoader(Context context, String str, VersionSource source) {
        int remoteVersion;
        // Starts at 1, which case 5 keeps when local is below remote.
        int choice = 1;
        switch (this.kind) {
            case 4:
                VersionSelection result = new VersionSelection();
                // Remote is asked first; local is read only when remote reports 0, so a nonzero
                // remote always wins here.
                if ((result.remoteVersion = source.getRemoteVersion(context, str, true)) != 0) {
                    result.selection = 1;
                } else if ((result.localVersion = source.getLocalVersion(context, str)) != 0) {
                    result.selection = -1;
                }
                return result;
            case 5:
                VersionSelection result2 = new VersionSelection();
                result2.localVersion = source.getLocalVersion(context, str);
                int remote = source.getRemoteVersion(context, str, true);
                result2.remoteVersion = remote;
                int local = result2.localVersion;
                // Both zero means neither version exists and selection 0 is returned.
                if (local == 0) {
                    if (remote == 0) {
                        result2.selection = 0;
                        return result2;
                    }
                }
                // Ties go to local: local 3 and remote 3 give -1, while local 2 and remote 3 keep
                // 1.
                if (local >= remote) {
                    choice = -1;
                }
                result2.selection = choice;
                return result2;
            default:
                VersionSelection result3 = new VersionSelection();
                int version = source.getLocalVersion(context, str);
                result3.localVersion = version;
                // Remote is queried with the flag false when a local version exists, and with true
                // only when local is 0.
                if (version != 0) {
                    remoteVersion = source.getRemoteVersion(context, str, false);
                    result3.remoteVersion = remoteVersion;
                } else {
                    remoteVersion = source.getRemoteVersion(context, str, true);
                    result3.remoteVersion = remoteVersion;
                }
                int localVersion = result3.localVersion;
                if (localVersion == 0) {
                    if (remoteVersion == 0) {
                        result3.selection = 0;
                        return result3;
                    }
                }
                // Ties go to remote here, the reverse of case 5: local 2 and remote 2 give 1.
                if (remoteVersion >= localVersion) {
                    choice = 1;
                } else {
                    choice = -1;
                }
                result3.selection = choice;
                return result3;
        }
    }

    @Override
    public final Object createCollection() {
        // Each call returns a new, empty collection.
        switch (this.kind) {
            case 22:
                return new ArrayDeque();
            case 23:
                return new ConcurrentHashMap();
            default:
                return new LinkedMap(true);
        }
    }

    @Override
    public final Object createInstance() {
        switch (this.kind) {
            case 10:
                return new ExtractorOutput();
            default:
                return new parsers.Parser();
        }
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 1:
                // Each call creates a new single-thread executor, so callers own its shutdown.
                return new executors.ExecutorWrapper(0, Executors.newSingleThreadExecutor());
            default:
                defaults.DefaultValues defaultValues = defaults.DefaultValues.instance;
                // Fails with NullPointerException instead of returning null while
                // DefaultValues.instance is unset.
                if (defaultValues != null) {
                    return defaultValues;
                }
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    @Override
    public final void reset(Object obj) {
        ((List) obj).clear();
    }

    @Override
    public final void run() {
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 29:
                return "EmptyAction";
            default:
                return super.toString();
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void reportGeofenceRemoved() {
        MessageCenterStore.log(InsiderEvent.geofencesRemoved, 4, "Google");
    }

    /**
     * Returns 1.0 whatever the arguments are.
     */
    public float scale(float nonValue, float nonValue2) {
        return 1.0f;
    }
}
