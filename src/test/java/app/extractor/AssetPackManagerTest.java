/*
 * Wires an AssetPackStore, AppServiceHost, AssetPackClient and AssetPackManager together against a
 * fake store service, bound through Robolectric's shadow application. The manager's updateActive
 * turns a receiver on the host on or off, and the fake service records each sync request it gets.
 */
package app.extractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import playcore.AssetModuleServiceStub;

/**
 * Turning the manager on sends the store one sync of the installed packs, through the bound
 * asset-module service, and only when no state receiver was registered before.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AssetPackManagerTest {

    /** The store's service: takes sync calls (transaction 5) and answers each through its callback. */
    static final class StoreService extends Binder {
        /**
         * Holds request bundles from transaction 5 only; calls with other codes are still answered
         * but not recorded.
         */
        final List<Bundle> syncs = new ArrayList<>();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(AssetModuleServiceStub.DESCRIPTOR);
            // The leading string from the caller is read only to get past it to the bundle.
            data.readString();
            Bundle request = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            IBinder callback = data.readStrongBinder();
            if (code == 5) {
                syncs.add(request);
            }
            // Every call, recorded or not, is answered on the caller's callback with transaction 4
            // and an empty bundle, in the same flag-then-bundle layout the request used.
            Parcel answer = Parcel.obtain();
            answer.writeInterfaceToken(ModuleServiceCallback.DESCRIPTOR);
            answer.writeInt(1);
            new Bundle().writeToParcel(answer, 0);
            try {
                callback.transact(4, answer, null, IBinder.FLAG_ONEWAY);
            } catch (android.os.RemoteException e) {
                // A failed callback call fails the test instead of being swallowed.
                throw new AssertionError(e);
            } finally {
                answer.recycle();
            }
            return true;
        }
    }

    @Test
    public void turningOnSyncsInstalledPacksOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StoreService service = new StoreService();
        // From here on, any bindService to this store component connects to the fake service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(AssetPackExtractionStub.STORE_PACKAGE, "AssetModuleService"), service);

        AssetPackStore store = new AssetPackStore(app);
        assertTrue(store.assetsDir("maps", 3).mkdirs());
        // Two versions of one pack are on disk; the sync below reports only the higher one, 7.
        assertTrue(store.assetsDir("maps", 7).mkdirs());
        AppServiceHost host = new AppServiceHost(store.sessionStore, null);
        AssetPackClient client = new AssetPackClient(app);
        // Runs submitted work on the calling thread, so only the binding still needs the main
        // looper idled.
        Executor direct = Runnable::run;
        AssetPackManager manager = new AssetPackManager(store, () -> client, host, () -> direct);

        manager.updateActive(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(host.receiver);
        assertEquals(1, service.syncs.size());
        ArrayList<Bundle> packs = service.syncs.get(0).getParcelableArrayList("installed_asset_module");
        assertEquals(1, packs.size());
        assertEquals("maps", packs.get(0).getString("installed_asset_module_name"));
        assertEquals(7L, packs.get(0).getLong("installed_asset_module_version"));

        // Already registered: no second sync.
        manager.updateActive(true);
        // A second turn-on while the receiver is still registered sends no new sync, so the count
        // stays at 1.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, service.syncs.size());

        // Turning off unregisters the receiver from the host.
        manager.updateActive(false);
        assertNull(host.receiver);
    }
}
