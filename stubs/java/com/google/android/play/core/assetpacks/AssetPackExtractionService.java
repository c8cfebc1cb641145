// Stand-in for the asset-delivery library's extraction service (Play asset delivery is not on
// Maven Central): the store binds it to have delivered packs extracted. It hands its binder, the
// app's AssetPackExtractionStub over the app's AssetPackStore, to whoever binds, and while an
// extraction runs it can carry a notification that the stub removes on request.
package com.google.android.play.core.assetpacks;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.extractor.AssetPackExtractionStub;
import app.extractor.AssetPackStore;

public class AssetPackExtractionService extends Service {
    public static final int NOTIFICATION_ID = -1883842196;

    private AssetPackExtractionStub stub;

    @Override
    public void onCreate() {
        super.onCreate();
        stub = new AssetPackExtractionStub(this, this, new AssetPackStore(this));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return stub;
    }

    @Override
    public void onDestroy() {
        stub.extractionStore.executor.shutdown();
        super.onDestroy();
    }

    /** Removes the extraction notification, if one is showing. */
    public void removeNotification() {
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
    }
}
