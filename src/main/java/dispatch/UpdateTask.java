/*
 * Runs one piece of work, chosen by kind, against target; kind 25 passes the manager's installed
 * packs to its client. Any other kind throws when the task runs, not when it is built.
 */
package dispatch;

import app.extractor.AssetPackClient;
import app.extractor.AssetPackManager;

/**
 * Background work handed to an executor, chosen by kind. Kind 25 tells the asset-module service
 * which packs the manager's store holds.
 */
public final class UpdateTask implements Runnable {
    public final int kind;
    public final Object target;

    public UpdateTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 25: {
                // A target of any other type fails here with ClassCastException.
                AssetPackManager manager = (AssetPackManager) target;
                ((AssetPackClient) manager.taskRunner.get()).syncPacks(manager.environment.installedPacks());
                return;
            }
            default:
                throw new IllegalStateException("Unknown update kind " + kind);
        }
    }
}
