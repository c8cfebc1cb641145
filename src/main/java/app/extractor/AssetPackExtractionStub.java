/*
 * Answers extraction binder calls by first checking the caller, then either queuing extraction on
 * the store's executor or clearing the ongoing notification. Each handled outcome, including
 * refusals, is reported through a callback proxy built from the caller's binder. Failures are sent
 * as a bundle with "session_id" and "error_code" keys. The notification shown for a request is
 * tied to the service's fixed notification id, so a later request replaces it.
 */
package app.extractor;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Process;
import android.os.RemoteException;

import com.google.android.play.core.assetpacks.AssetPackExtractionService;

import ipc.RemoteStub;
import playcore.Logger;

/**
 * Server side of the extraction service binder, registered under the same descriptor clients use,
 * at version 3.
 * Transaction 2 (request bundle, callback binder) extracts the request's packs on the background
 * executor and reports to the callback; transaction 3 (callback binder) removes the service's
 * notification. Only this app or the store may call.
 */
public final class AssetPackExtractionStub extends RemoteStub {
    /**
     * Compared against every package name sharing the calling uid in `isCallerAllowed`.
     */
    public static final String STORE_PACKAGE = "com.android.vending";

    public final Context context;
    public final AssetPackExtractionService service;
    public final AssetPackStore extractionStore;
    public final Logger logger = new Logger("AssetPackExtractionService", 0);

    public AssetPackExtractionStub(Context context, AssetPackExtractionService assetPackExtractionService, AssetPackStore assetPackStore) {
        // The descriptor and version 3 go to the RemoteStub base.
        super("com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionService", 3);
        this.context = context;
        this.service = assetPackExtractionService;
        this.extractionStore = assetPackStore;
    }

    @Override
    public final boolean handleRequest(int transaction, Parcel incoming, Parcel outgoing) {
        // Declines every transaction code here, leaving all handling to `handleDefault`.
        return false;
    }

    @Override
    public final boolean handleDefault(Parcel incoming, int requestId) throws RemoteException {
        switch (requestId) {
            case 2: {
                // Reads must follow the writer's order: a presence int, then the bundle if that
                // int is non-zero, then the callback binder.
                final Bundle request = incoming.readInt() != 0 ? Bundle.CREATOR.createFromParcel(incoming) : null;
                // Built before any checks, so refusals can still be reported to the caller.
                final ExtractionCallbackProxy callback = new ExtractionCallbackProxy(incoming.readStrongBinder());
                if (!isCallerAllowed()) {
                    this.logger.error("Extraction request from uid %d refused", Binder.getCallingUid());
                    // A refused caller gets session -1 with the invalid-request code, and
                    // returning true marks the transaction as handled.
                    callback.onError(errorBundle(-1, AssetPackStore.ERROR_INVALID_REQUEST));
                    return true;
                }
                if (request == null) {
                    callback.onError(errorBundle(-1, AssetPackStore.ERROR_INVALID_REQUEST));
                    return true;
                }
                // The store may ask for a notification while the packs are unpacked; it stays until
                // transaction 3 removes it.
                if (request.containsKey("notification_title")) {
                    showNotification(request);
                }
                // Extraction leaves the binder thread, so this call returns true at once and the
                // result arrives later through the callback.
                this.extractionStore.executor.execute(() -> {
                    try {
                        Bundle result;
                        try {
                            result = this.extractionStore.extract(request);
                        } catch (AssetPackException e) {
                            this.logger.error(e, "Extraction failed");
                            callback.onError(errorBundle(e.errorCode, AssetPackStore.ERROR_INVALID_REQUEST));
                            return;
                        }
                        callback.onExtracted(result);
                    } catch (RemoteException e) {
                        // A failed callback is only logged, since there is nobody left to report
                        // it to.
                        this.logger.error(e, "Could not report the extraction result");
                    }
                });
                return true;
            }
            case 3: {
                final ExtractionCallbackProxy callback = new ExtractionCallbackProxy(incoming.readStrongBinder());
                if (!isCallerAllowed()) {
                    callback.onError(errorBundle(-1, AssetPackStore.ERROR_INVALID_REQUEST));
                    return true;
                }
                // Clears the notification first, then acknowledges with an empty bundle.
                this.service.removeNotification();
                callback.onExtracted(new Bundle());
                return true;
            }
            default:
                // Unknown codes return false.
                return false;
        }
    }

    /**
     * The channel is created before posting, with "Downloads" as the default name when the request
     * gives none. The notification is ongoing, so it stays until transaction 3 removes it.
     */
    private void showNotification(Bundle request) {
        NotificationManager manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(PlatformHelpers.createServiceChannel(request.getString("notification_channel_name", "Downloads")));
        Notification notification = PlatformHelpers.createNotificationBuilder(this.context)
                .setContentTitle(request.getString("notification_title"))
                .setSubText(request.getString("notification_subtext"))
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setOngoing(true)
                .build();
        manager.notify(AssetPackExtractionService.NOTIFICATION_ID, notification);
    }

    /**
     * Packs a session id and error code under the keys the callback reads.
     */
    private static Bundle errorBundle(int sessionId, int errorCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("session_id", sessionId);
        bundle.putInt("error_code", errorCode);
        return bundle;
    }

    /** This app's own process, or a package of the calling uid that is the store. */
    private boolean isCallerAllowed() {
        // A uid may own several packages, and `getPackagesForUid` returns null for an unknown uid,
        // which falls through to a refusal.
        int uid = Binder.getCallingUid();
        if (uid == Process.myUid()) {
            return true;
        }
        String[] packages = this.context.getPackageManager().getPackagesForUid(uid);
        if (packages != null) {
            for (String pkg : packages) {
                if (STORE_PACKAGE.equals(pkg)) {
                    return true;
                }
            }
        }
        return false;
    }
}
