/*
 * Receives extraction requests from the store and turns each pack's chunk streams into files on
 * disk. extract checks the request and registers a session in the session store. It then calls
 * extractPack for each pack in request order and records the pack's status both in the store and
 * in the result bundle. extractPack joins each slice's chunks through openChunks and hands the
 * stream to ExtractorOutput, which writes into a temporary folder. On success that folder is
 * renamed into place and the pack's other versions are deleted. installedPacks and assetsDir read
 * the same folder layout back.
 */
package app.extractor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import playcore.Logger;

/**
 * Where delivered asset packs go and how they get there. A request from the store names a session,
 * its packs, and for each pack its version, its slices and each slice's chunks (intents whose data
 * is the chunk's uri). The chunks of one slice, in order, form a zip archive; its entries become
 * the files under files/assetpacks/<pack>/<version>/assets. A pack is unpacked into a temporary
 * folder first and moved into place only when every slice succeeded, and older versions of the
 * pack are then removed.
 */
public final class AssetPackStore {
    public static final Logger LOGGER = new Logger("AssetPackStore", 0);
    /** Pack status values reported back, as the asset-pack API numbers them. */
    public static final int STATUS_COMPLETED = 4;
    public static final int STATUS_FAILED = 6;
    /**
     * Per-pack error codes for the result: ERROR_NONE on success, ERROR_INVALID_REQUEST when
     * slices or chunks are missing, and ERROR_INTERNAL when an IOException or AssetPackException
     * is thrown.
     */
    public static final int ERROR_NONE = 0;
    public static final int ERROR_INVALID_REQUEST = -5;
    public static final int ERROR_INTERNAL = -100;

    public final Context context;
    public final ExtractorOutput output = new ExtractorOutput();
    /**
     * A single background thread, so work submitted here runs one task at a time in submission
     * order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor(BackgroundThreadFactory.INSTANCE);
    public final ExtractorSessionStoreView sessionStore;

    public AssetPackStore(Context context) {
        this.context = context;
        // The session store reaches the executor through a supplier rather than holding the field
        // itself.
        this.sessionStore = new ExtractorSessionStoreView(this, output, () -> executor);
    }

    public final File packsDir() {
        return new File(context.getFilesDir(), "assetpacks");
    }

    /**
     * The packs extracted so far, each with its newest version: the numbered folders under
     * files/assetpacks/<pack>/.
     */
    public final java.util.Map<String, Long> installedPacks() {
        java.util.Map<String, Long> packs = new java.util.HashMap<>();
        File[] packDirs = packsDir().listFiles();
        // listFiles returns null when the folder does not exist yet, for example before any pack
        // has been extracted, so the map is simply empty.
        if (packDirs == null) {
            return packs;
        }
        for (File packDir : packDirs) {
            File[] versions = packDir.listFiles();
            if (versions == null) {
                continue;
            }
            for (File versionDir : versions) {
                // This also skips the _tmp folder's entries, whose names such as 7_maps are not
                // all digits, and skips version folders that have no assets folder.
                if (!versionDir.getName().matches("[0-9]+") || !new File(versionDir, "assets").isDirectory()) {
                    continue;
                }
                // Versions are compared as numbers, not names: folders 3 and 12 under maps give
                // maps mapped to 12.
                long version = Long.parseLong(versionDir.getName());
                Long known = packs.get(packDir.getName());
                if (known == null || known < version) {
                    packs.put(packDir.getName(), version);
                }
            }
        }
        return packs;
    }

    /** The folder holding a pack's files once it is extracted. */
    public final File assetsDir(String packName, long version) {
        return new File(new File(new File(packsDir(), packName), String.valueOf(version)), "assets");
    }

    /**
     * Extracts every pack of the request and returns the result: "session_id", "pack_names" and
     * for each pack "status:<pack>" and "error_code:<pack>". Throws AssetPackException (carrying
     * the session id) when the request itself is unusable.
     */
    public final Bundle extract(Bundle request) {
        // The -1 default makes a missing session id fail the check below.
        final int sessionId = request.getInt("session_id", -1);
        final ArrayList<String> packs = request.getStringArrayList("pack_names");
        if (sessionId < 0 || packs == null || packs.isEmpty()) {
            throw new AssetPackException("Extraction request without session or packs", sessionId);
        }
        for (String pack : packs) {
            // Pack names become folder names, so only plain names are taken.
            if (pack == null || !pack.matches("[A-Za-z0-9_]+")) {
                throw new AssetPackException("Invalid pack name: " + pack, sessionId);
            }
        }
        // Putting the new session replaces any earlier session with the same id in the store.
        final ExtractionSession session = (ExtractionSession) sessionStore.runLocked(() -> {
            ExtractionSession created = new ExtractionSession(sessionId, packs);
            created.state = ExtractionSession.EXTRACTING;
            sessionStore.sessions.put(Integer.valueOf(sessionId), created);
            return created;
        });
        Bundle result = new Bundle();
        result.putInt("session_id", sessionId);
        result.putStringArrayList("pack_names", packs);
        // One failed pack makes the whole session FAILED, while the remaining packs still run and
        // report their own status.
        boolean allDone = true;
        for (String pack : packs) {
            int error = extractPack(request, sessionId, pack);
            final boolean done = error == ERROR_NONE;
            allDone &= done;
            result.putInt("status:" + pack, done ? STATUS_COMPLETED : STATUS_FAILED);
            result.putInt("error_code:" + pack, error);
            // Each pack's state is written under the lock as soon as that pack finishes, so
            // readers can see progress during the loop.
            sessionStore.runLocked(() -> session.packStates.put(pack, done ? ExtractionSession.COMPLETED : ExtractionSession.FAILED));
        }
        // Copied into an effectively final local so the lambda can capture it.
        final boolean completed = allDone;
        sessionStore.runLocked(() -> {
            session.state = completed ? ExtractionSession.COMPLETED : ExtractionSession.FAILED;
            return session;
        });
        return result;
    }

    /** Returns ERROR_NONE when the pack's files are in place. */
    private int extractPack(Bundle request, int sessionId, String pack) {
        // A missing version defaults to 0, giving the path assetpacks/<pack>/0/assets.
        long version = request.getLong("pack_version:" + pack, 0L);
        ArrayList<String> slices = request.getStringArrayList("slice_ids:" + pack);
        if (slices == null || slices.isEmpty()) {
            LOGGER.error("Pack %s of session %d has no slices", pack, sessionId);
            return ERROR_INVALID_REQUEST;
        }
        // Example: session 7 with pack maps gives assetpacks/_tmp/7_maps. The folder is cleared
        // first in case an earlier run left files there.
        File tmp = new File(new File(packsDir(), "_tmp"), sessionId + "_" + pack);
        output.delete(tmp);
        try {
            for (String slice : slices) {
                ArrayList<Intent> chunks = request.getParcelableArrayList("chunk_intents:" + pack + ":" + slice);
                if (chunks == null || chunks.isEmpty()) {
                    LOGGER.error("Slice %s of pack %s has no chunks", slice, pack);
                    output.delete(tmp);
                    return ERROR_INVALID_REQUEST;
                }
                // Every slice writes into the same temporary folder, so the slices of one pack
                // merge into one tree.
                output.writeArchive(openChunks(chunks), tmp);
            }
            File target = assetsDir(pack, version);
            // Any folder already there for this version is removed first, so the rename lands on a
            // free path.
            output.delete(target);
            File versionDir = target.getParentFile();
            // Java precedence groups this as (!isDirectory && !mkdirs) || !renameTo. The rename is
            // tried only when the version folder exists or was just created, and either failure
            // becomes the IOException.
            if (!versionDir.isDirectory() && !versionDir.mkdirs() || !tmp.renameTo(target)) {
                throw new IOException("Cannot move pack " + pack + " into " + target);
            }
            // Only the version just extracted stays.
            File[] versions = versionDir.getParentFile().listFiles();
            if (versions != null) {
                for (File other : versions) {
                    if (!other.equals(versionDir)) {
                        output.delete(other);
                    }
                }
            }
            LOGGER.info("Extracted pack %s version %d", pack, version);
            return ERROR_NONE;
        } catch (IOException | AssetPackException e) {
            LOGGER.error(e, "Extracting pack %s of session %d failed", pack, sessionId);
            output.delete(tmp);
            return ERROR_INTERNAL;
        }
    }

    /** The chunks of one slice read one after the other as one stream. */
    private InputStream openChunks(List<Intent> chunks) throws IOException {
        Vector<InputStream> streams = new Vector<>();
        try {
            for (Intent chunk : chunks) {
                Uri uri = chunk.getData();
                // openInputStream may return null; that and a null uri both become one
                // IOException.
                InputStream stream = uri == null ? null : context.getContentResolver().openInputStream(uri);
                if (stream == null) {
                    throw new IOException("Cannot open chunk " + uri);
                }
                streams.add(stream);
            }
        } catch (IOException | RuntimeException e) {
            for (InputStream stream : streams) {
                stream.close();
            }
            throw e;
        }
        // SequenceInputStream reads each stream to its end and closes it before moving on, so the
        // archive reader sees the chunks as one continuous byte run.
        return new SequenceInputStream(Collections.enumeration(streams));
    }
}
