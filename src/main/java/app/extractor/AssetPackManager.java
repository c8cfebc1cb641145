/*
 * Turns the asset-sync registration on or off through the shared host, taking the host's lock for
 * each access. When activation happens with no receiver registered beforehand, it also queues an
 * update task on the executor supplied by the second runner. The receiver is read before
 * `updateRegistration` runs, so the check reflects the state before this call.
 */
package app.extractor;

import android.os.Handler;
import android.os.Looper;

import dispatch.UpdateTask;

import playcore.Logger;
import playcore.TaskRunner;

import java.util.concurrent.Executor;

public final class AssetPackManager {
    public static final Logger LOGGER = new Logger("AssetPackManager", 0);
    public final AssetPackStore environment;
    public final TaskRunner executorSupplier;
    public final AppServiceHost stateHolder;
    public final TaskRunner taskRunner;

    public AssetPackManager(AssetPackStore environment, TaskRunner taskRunner, AppServiceHost stateHolder, TaskRunner executorSupplier) {
        new Handler(Looper.getMainLooper());
        this.environment = environment;
        this.taskRunner = taskRunner;
        this.stateHolder = stateHolder;
        this.executorSupplier = executorSupplier;
    }

    public final void updateActive(boolean active) {
        Object receiver;
        AppServiceHost registry = this.stateHolder;
        synchronized (registry) {
            receiver = registry.receiver;
        }
        AppServiceHost registry2 = this.stateHolder;
        synchronized (registry2) {
            registry2.enabled = active;
            registry2.updateRegistration();
        }
        // Start the background update only when no receiver was registered before
        if (active && receiver == null) {
            ((Executor) this.executorSupplier.get()).execute(new UpdateTask(25, this));
        }
    }
}
