/*
 * Constant holder that cannot be instantiated: the binder interface descriptor and protocol
 * version used with the asset-module service.
 */
package playcore;

/**
 * Names the asset-module service's binder interface and the protocol version spoken with it.
 */
public final class AssetModuleServiceStub {
    public static final String DESCRIPTOR = "com.google.android.play.core.assetpacks.protocol.IAssetModuleService";
    public static final int VERSION = 3;

    private AssetModuleServiceStub() {
    }
}
