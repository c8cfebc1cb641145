package playcore;

import android.os.IInterface;

/**
 * The asset-module service of the store as this app's client sees it: a binder interface under
 * AssetModuleServiceStub.DESCRIPTOR, reached in another process through AssetModuleServiceProxy.
 */
public interface AssetModuleService extends IInterface {
}
