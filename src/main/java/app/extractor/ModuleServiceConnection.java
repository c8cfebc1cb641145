/*
 * Binds on demand to the store's asset-module service and queues remote calls until the binding is
 * live. run either executes a task at once or parks it in pending and starts one bind.
 * onServiceConnected converts the binder and runs the drained queue. A refused bind fails every
 * queued task, and a disconnect clears the service so that the next call binds again.
 */
package app.extractor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import playcore.RemoteTask;

/**
 * The binding to the store's asset-module service. Calls made before the service is bound wait
 * and run, in order, once it is; when the service cannot be bound they fail.
 */
public final class ModuleServiceConnection implements ServiceConnection {
    public static final String ACTION = "com.google.android.play.core.assetmoduleservice.BIND_ASSET_MODULE_SERVICE";

    public final Context context;
    public final List<RemoteTask> pending = new ArrayList<>();
    /** The service interface while bound, else null. */
    public Object service;
    /**
     * True while a bind request is outstanding, so later calls only join the queue instead of
     * binding again.
     */
    private boolean binding;

    public ModuleServiceConnection(Context context) {
        this.context = context;
    }

    public final void run(RemoteTask task) {
        synchronized (this) {
            if (service == null) {
                pending.add(task);
                if (!binding) {
                    Intent intent = new Intent(ACTION).setPackage(AssetPackExtractionStub.STORE_PACKAGE);
                    // binding records whether bindService accepted the request.
                    binding = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
                    if (!binding) {
                        // When the bind is refused, no connection callback will come, so the
                        // queued tasks, this one included, are failed at once.
                        failPending();
                    }
                }
                return;
            }
        }
        // Runs on the caller's thread, outside the lock, once the service is bound.
        task.run();
    }

    private void failPending() {
        for (RemoteTask waiting : pending) {
            if (waiting.source != null) {
                waiting.source.trySetException(new AssetPackException("Failed to bind to the asset module service.", AssetPackStore.ERROR_INTERNAL));
            }
        }
        pending.clear();
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        List<RemoteTask> ready;
        synchronized (this) {
            service = AssetSyncAdapter.BINDER_CONVERTER.convert(binder);
            // The queue is copied and cleared under the lock and then run outside it, so a slow
            // task does not hold up other callers of run.
            ready = new ArrayList<>(pending);
            pending.clear();
        }
        for (RemoteTask task : ready) {
            task.run();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        synchronized (this) {
            service = null;
            // Clearing binding lets the next run start a fresh bind.
            binding = false;
        }
    }
}
