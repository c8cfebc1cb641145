/*
 * Runs AssetPackExtractionService end to end under Robolectric. The test binds the service, writes
 * a zip archive as two chunk files, and sends an extraction request bundle as a raw oneway binder
 * transaction. It then waits for the service to call back. The callback's code and bundle, plus
 * the files under the app's files directory, show whether the pack was installed under its version
 * folder or refused.
 */
package app.extractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.play.core.assetpacks.AssetPackExtractionService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The store binds the extraction service and sends it a delivered pack, as the host does. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AssetPackExtractionTest {

    /** The store's callback binder: keeps the first report. */
    static final class Callback extends Binder {
        /**
         * Released on the first report so that send can stop waiting; code and bundle are set
         * before the release.
         */
        final CountDownLatch done = new CountDownLatch(1);
        int code;
        Bundle bundle;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Fails the transaction unless the caller wrote the extraction-callback descriptor as
            // its interface token.
            data.enforceInterface(ExtractionCallbackProxy.DESCRIPTOR);
            this.code = code;
            // A leading int of 0 means no bundle follows; otherwise the bundle is read from the
            // rest of the parcel.
            this.bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            done.countDown();
            return true;
        }
    }

    /**
     * Takes names and contents in alternating pairs and writes each pair as its own UTF-8 entry,
     * in the order given.
     */
    private static byte[] zip(String... namesAndContents) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (int i = 0; i < namesAndContents.length; i += 2) {
                zip.putNextEntry(new ZipEntry(namesAndContents[i]));
                zip.write(namesAndContents[i + 1].getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /** Splits the archive into two chunk files, as the store delivers slices. */
    private static ArrayList<Intent> chunks(File dir, String name, byte[] archive) throws Exception {
        ArrayList<Intent> intents = new ArrayList<>();
        // Integer halving puts any odd byte in the second part: a 101-byte archive splits into 50
        // and 51 bytes.
        int half = archive.length / 2;
        byte[][] parts = {Arrays.copyOfRange(archive, 0, half), Arrays.copyOfRange(archive, half, archive.length)};
        for (int i = 0; i < parts.length; i++) {
            // Chunk files are named after the pack and version plus the chunk index, so two
            // requests in one folder never share chunk files.
            File chunk = new File(dir, name + "_" + i);
            try (FileOutputStream out = new FileOutputStream(chunk)) {
                out.write(parts[i]);
            }
            intents.add(new Intent().setData(Uri.fromFile(chunk)));
        }
        return intents;
    }

    /**
     * Builds the request in the keyed form the service reads. The pack's version, its single slice
     * "main" and that slice's chunk intents are each stored under keys that carry the pack name.
     */
    private static Bundle request(int session, File dir, String pack, long version, byte[] archive) throws Exception {
        Bundle request = new Bundle();
        request.putInt("session_id", session);
        request.putStringArrayList("pack_names", new ArrayList<>(Arrays.asList(pack)));
        request.putLong("pack_version:" + pack, version);
        request.putStringArrayList("slice_ids:" + pack, new ArrayList<>(Arrays.asList("main")));
        request.putParcelableArrayList("chunk_intents:" + pack + ":main", chunks(dir, pack + version, archive));
        return request;
    }

    private static Callback send(IBinder service, Bundle request) throws Exception {
        Callback callback = new Callback();
        Parcel data = Parcel.obtain();
        // Writes the token, then a flag of 1 marking that a bundle follows, then the bundle, and
        // last the callback binder the service answers on.
        data.writeInterfaceToken("com.google.android.play.core.assetpacks.protocol.IAssetPackExtractionService");
        data.writeInt(1);
        request.writeToParcel(data, 0);
        data.writeStrongBinder(callback);
        // Transaction 2 is oneway with no reply parcel, so the result arrives only through the
        // callback; the wait below is capped at ten seconds.
        service.transact(2, data, null, IBinder.FLAG_ONEWAY);
        data.recycle();
        assertTrue(callback.done.await(10, TimeUnit.SECONDS));
        return callback;
    }

    private static IBinder bind() {
        // Goes through Robolectric's service controller so that onCreate runs before onBind hands
        // out the binder.
        AssetPackExtractionService service = Robolectric.buildService(AssetPackExtractionService.class).create().get();
        return service.onBind(new Intent());
    }

    @Test
    public void extractionRequestWritesThePackFilesAndDropsTheOldVersion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File downloads = Files.createTempDirectory("chunks").toFile();
        IBinder service = bind();

        // Version 1 is installed first and waited for, so version 2 arrives while an older version
        // folder already exists.
        send(service, request(7, downloads, "airport_maps", 1, zip("maps/old.txt", "v1")));
        Callback callback = send(service, request(8, downloads, "airport_maps", 2,
                zip("maps/ams.txt", "Amsterdam", "maps/ayt.txt", "Antalya", "readme.txt", "pack v2")));

        assertEquals(2, callback.code);
        assertEquals(8, callback.bundle.getInt("session_id"));
        assertEquals(AssetPackStore.STATUS_COMPLETED, callback.bundle.getInt("status:airport_maps"));
        File assets = new File(app.getFilesDir(), "assetpacks/airport_maps/2/assets");
        assertEquals("Amsterdam", new String(Files.readAllBytes(new File(assets, "maps/ams.txt").toPath()), StandardCharsets.UTF_8));
        assertEquals("Antalya", new String(Files.readAllBytes(new File(assets, "maps/ayt.txt").toPath()), StandardCharsets.UTF_8));
        assertTrue(new File(assets, "readme.txt").isFile());
        // Installing version 2 removes the whole version 1 folder, not just its files.
        assertFalse(new File(app.getFilesDir(), "assetpacks/airport_maps/1").exists());
    }

    @Test
    public void archiveEntryLeavingThePackFolderFailsThePackAndWritesNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File downloads = Files.createTempDirectory("chunks").toFile();

        // One entry is ordinary and one climbs three levels up with ../. The whole pack fails, so
        // even menu.txt is not kept.
        Callback callback = send(bind(), request(9, downloads, "menus", 3,
                zip("menu.txt", "ok", "../../../evil.txt", "escaped")));

        assertEquals(2, callback.code);
        assertEquals(AssetPackStore.STATUS_FAILED, callback.bundle.getInt("status:menus"));
        assertEquals(AssetPackStore.ERROR_INTERNAL, callback.bundle.getInt("error_code:menus"));
        assertFalse(new File(app.getFilesDir(), "assetpacks/menus").exists());
        assertFalse(new File(app.getFilesDir(), "evil.txt").exists());
        assertFalse(new File(app.getFilesDir(), "assetpacks/evil.txt").exists());
        // The staging folder assetpacks/_tmp may be absent or empty, but it must not hold leftover
        // extraction files.
        String[] left = new File(app.getFilesDir(), "assetpacks/_tmp").list();
        assertTrue(left == null || left.length == 0);
    }
}
