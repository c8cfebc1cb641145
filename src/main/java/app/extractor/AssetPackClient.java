/*
 * Client side of the bound module service. Each public call creates a TaskCompletionSource and
 * wraps the request and the source in a RemoteTask. The connection runs that task once it is
 * bound, and the call returns the source's task, which the answer completes. Every request carries
 * an options bundle with the client version, and the sync call adds one bundle per installed pack.
 */
package app.extractor;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import app.tasks2.TaskCompletionSource;
import app.tasks2.TaskImpl;
import playcore.Logger;

/**
 * This app's client of the store's asset-module service: the calls are RemoteTasks run on the
 * connection once the service is bound, and each answers through the task of its source.
 */
public final class AssetPackClient {
    /**
     * One logger shared by every call this client makes.
     */
    public static final Logger LOGGER = new Logger("AssetPackServiceImpl", 0);
    /** The client protocol version sent with every call. */
    public static final int VERSION_CODE = 20001;

    public final String packageName;
    public final ModuleServiceConnection connection;

    public AssetPackClient(Context context) {
        this.packageName = context.getPackageName();
        this.connection = new ModuleServiceConnection(context);
    }

    /** The options bundle that goes with every call: the client's protocol version. */
    public static Bundle extraOptions() {
        Bundle bundle = new Bundle();
        bundle.putInt("playcore_version_code", VERSION_CODE);
        return bundle;
    }

    /** The options bundle with one entry per installed pack: its name and its version. */
    public static Bundle createSyncBundle(Map installedPacks) {
        Bundle bundle = extraOptions();
        ArrayList<Bundle> packs = new ArrayList<>();
        // Keys must be Strings and values Longs; any other type throws ClassCastException here.
        Iterator it = installedPacks.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Bundle pack = new Bundle();
            pack.putString("installed_asset_module_name", (String) entry.getKey());
            pack.putLong("installed_asset_module_version", ((Long) entry.getValue()).longValue());
            packs.add(pack);
        }
        // An empty map still sends the key, with an empty list.
        bundle.putParcelableArrayList("installed_asset_module", packs);
        return bundle;
    }

    /** Tells the service which packs (name to version) this app has; the task ends with its answer. */
    public final TaskImpl syncPacks(Map installedPacks) {
        TaskCompletionSource source = new TaskCompletionSource();
        // Runs asynchronously: the task is returned before the service answers and completes later
        // through the source.
        this.connection.run(new AssetPackTask(this, source, installedPacks, source, 1));
        return source.task;
    }
}
