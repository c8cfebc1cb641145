/*
 * Unpacks a zip stream into a folder and removes folder trees. writeArchive reads the entries one
 * at a time, refuses any entry whose resolved path falls outside the target folder, creates the
 * folders each file needs and copies the entry's bytes out. delete walks a tree depth first, so
 * each folder is already empty when it is removed.
 */
package app.extractor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Writes a delivered pack to disk: the slice stream is a zip archive whose entries become the
 * pack's files below the target folder.
 */
public final class ExtractorOutput {

    /**
     * Unpacks every entry of the archive into targetDir and returns the number of files written.
     * An entry whose path would leave targetDir fails the whole slice.
     */
    public final int writeArchive(InputStream archive, File targetDir) throws IOException {
        // The trailing separator stops a sibling such as /packs/a2 from passing the prefix check
        // made for /packs/a.
        String root = targetDir.getCanonicalPath() + File.separator;
        int files = 0;
        ZipInputStream zip = new ZipInputStream(archive);
        try {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(targetDir, entry.getName());
                // Canonical paths resolve ".." segments, so an entry named ../x lands outside root
                // and is refused before anything is written for it.
                if (!out.getCanonicalPath().startsWith(root)) {
                    throw new AssetPackException("Archive entry outside the pack folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    mkdirs(out);
                    continue;
                }
                // A zip may list files without listing their folders, so the parents are created
                // here.
                mkdirs(out.getParentFile());
                OutputStream stream = new FileOutputStream(out);
                try {
                    byte[] buffer = new byte[16384];
                    int read;
                    // zip.read returns -1 at the end of the current entry, not at the end of the
                    // whole archive.
                    while ((read = zip.read(buffer)) != -1) {
                        stream.write(buffer, 0, read);
                    }
                } finally {
                    stream.close();
                }
                // Only file entries are counted; folder entries are not.
                files++;
            }
        } finally {
            zip.close();
        }
        return files;
    }

    /** Removes a file or a folder with everything below it. */
    public final void delete(File file) {
        // listFiles returns null for a plain file, so the recursion stops there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    private static void mkdirs(File dir) throws IOException {
        // Passes when the folder already exists; it throws only when the folder is missing and
        // mkdirs cannot create it.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
    }
}
