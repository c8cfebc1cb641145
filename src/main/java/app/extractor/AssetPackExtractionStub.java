package app.extractor;

import android.content.Context;

import com.google.android.play.core.assetpacks.AssetPackExtractionService;

import playcore.BinderStub;
import playcore.Logger;

/**
 * Server side of the extraction service binder, registered under the same descriptor clients use,
 * at version 3.
 */
public final class AssetPackExtractionStub extends BinderStub {
    public final Context context;
    public final AssetPackExtractionService service;
    public final AssetPackStore extractionStore;
    public final Logger logger = new Logger("AssetPackExtractionService", 0);

    public AssetPackExtractionStub(Context context, AssetPackExtractionService assetPackExtractionService, AssetPackStore assetPackStore) {
        super("com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionService", 3);
        this.context = context;
        this.service = assetPackExtractionService;
        this.extractionStore = assetPackStore;
    }
}
