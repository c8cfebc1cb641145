/*
 * Binder stub sent with each call to the asset-module service. The service's answer arrives as a
 * parcel that may hold a bundle, and that bundle settles the call's TaskCompletionSource.
 * Subclasses only add the call's arguments or override resultOf.
 */
package app.extractor;

import android.os.Bundle;
import android.os.Parcel;

import app.tasks2.TaskCompletionSource;
import ipc.RemoteStub;

/**
 * The callback binder sent with one call to the asset-module service. The service answers with a
 * bundle: one carrying a non-zero "error_code" fails the call's task, any other completes it with
 * resultOf(bundle).
 */
public class ModuleServiceCallback extends RemoteStub {
    public static final String DESCRIPTOR = "com.google.android.play.core.assetpacks.protocol.IAssetModuleServiceCallback";

    public final AssetPackClient client;
    public final TaskCompletionSource source;

    public ModuleServiceCallback(AssetPackClient client, TaskCompletionSource source) {
        // The descriptor must match the interface the service calls back on.
        super(DESCRIPTOR, 3);
        this.client = client;
        this.source = source;
    }

    @Override
    public final boolean handleRequest(int transaction, Parcel incoming, Parcel outgoing) {
        return false;
    }

    @Override
    public final boolean handleDefault(Parcel incoming, int requestId) {
        // A leading non-zero int marks a bundle in the parcel; without one, the answer counts as
        // an empty bundle, which completes the task successfully.
        Bundle bundle = incoming.readInt() != 0 ? Bundle.CREATOR.createFromParcel(incoming) : new Bundle();
        int errorCode = bundle.getInt("error_code", 0);
        // An absent error_code reads as 0 and counts as success; for example, an error_code of 5
        // fails the task with an AssetPackException carrying 5.
        if (errorCode != 0) {
            AssetPackClient.LOGGER.error("Call %d failed with error %d", requestId, errorCode);
            source.trySetException(new AssetPackException("Asset module service error", errorCode));
        } else {
            source.trySetResult(resultOf(bundle));
        }
        return true;
    }

    /** What the call's task ends with; the answer bundle itself unless a call says otherwise. */
    protected Object resultOf(Bundle bundle) {
        return bundle;
    }
}
