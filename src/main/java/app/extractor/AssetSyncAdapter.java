/*
 * One stateless class filling three roles: turning a binder into an asset module service, passing
 * ints through unchanged, and logging sync failures. All three singletons behave identically; the
 * field names only mark the intended use.
 */
package app.extractor;

import android.os.IBinder;
import android.os.IInterface;

import playcore.AssetModuleService;
import playcore.AssetModuleServiceProxy;
import playcore.AssetModuleServiceStub;
import playcore.BinderConverter;

import app.tasks2.ResponseHandler;

public final class AssetSyncAdapter implements IntTransformer, ResponseHandler, BinderConverter {
    public static final AssetSyncAdapter BINDER_CONVERTER = new AssetSyncAdapter();
    public static final AssetSyncAdapter ERROR_REPORTER = new AssetSyncAdapter();
    public static final AssetSyncAdapter IDENTITY_CONVERTER = new AssetSyncAdapter();

    /**
     * Returns null for a null binder and the local object for a same-process binder, avoiding IPC.
     * Any other binder is wrapped in a proxy for the module-service descriptor at version 3.
     */
    @Override // playcore.BinderConverter
    public final Object convert(IBinder iBinder) {
        int stubVersion = AssetModuleServiceStub.VERSION;
        AssetModuleService assetModuleService;
        if (iBinder == null) {
            assetModuleService = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
            if (queryLocalInterface instanceof AssetModuleService) {
                assetModuleService = (AssetModuleService) queryLocalInterface;
            } else {
                return new AssetModuleServiceProxy(iBinder, "com.google.android.play.core.assetpacks.protocol.IAssetModuleService", 3);
            }
        }
        return assetModuleService;
    }

    @Override // app.extractor.IntTransformer
    public final int transform(int value) {
        return value;
    }

    /**
     * Logs at level 5, with the exception's text placed into the message.
     */
    @Override // app.tasks2.ResponseHandler
    public final void onFailure(Exception exc) {
        AssetPackManager.LOGGER.log(5, String.format("Could not sync active asset packs. %s", exc), new Object[0]);
    }
}
