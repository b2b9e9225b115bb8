/*
 * Keeps PNG images on disk under a root directory, one file per domain in a domains subfolder,
 * named by DomainKeys.toFileKey. A read deletes and rejects any file over 200 KiB, shorter than 8
 * bytes, or lacking the PNG signature, and it touches the modification time of a file it accepts.
 * A write creates both subfolders, logs once if they are unusable, writes to a .tmp file, and
 * renames that file over the target. Failures are swallowed: a read returns null and a write
 * simply stops.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;

public final class ImageDiskCache {

    public final Function1<? super String, ?> logger;
    public final File root;
    public final File domainsDir;
    public final File hostsDir;
    /**
     * Suppresses repeat logging of an unusable cache directory; volatile so concurrent writers see
     * the change.
     */
    public volatile boolean warned = false;

    public ImageDiskCache(File root, Function1<? super String, ?> logger) {
        this.root = root;
        this.logger = logger;
        this.domainsDir = new File(root, "domains");
        this.hostsDir = new File(root, "hosts");
    }

    public File fileForDomain(String domain) {
        return new File(domainsDir, DomainKeys.toFileKey(domain) + ".png");
    }

    public byte[] readCachedBytes(String domain) {
        File f = fileForDomain(domain);

        try {
            if (f.isFile()) {
                // Files above 204,800 bytes are deleted without being read.
                if (f.length() > 200L * 1024L) {
                    f.delete();
                    return null;
                }

                byte[] ab = FilesKt.readBytes(f);
                if (ab.length < 8) {
                    f.delete();
                    return null;
                }

                // Files whose first 8 bytes do not match the signature are dropped.
                byte[] signature = DrawableUtils.PNG_SIGNATURE;
                boolean isPng = true;

                for (int i = 0; i < 8; ++i) {
                    if (ab[i] != signature[i]) {
                        isPng = false;
                        break;
                    }
                }

                if (!isPng) {
                    f.delete();
                    return null;
                }

                // Marks the file as recently used by updating its modification time.
                f.setLastModified(System.currentTimeMillis());
                return ab;
            }
        } catch (Exception e) {
            return null;
        }

        return null;
    }

    public void writeCachedBytes(File out, byte[] png) {
        try {
            // mkdirs results are ignored; isDirectory on both folders decides whether writing goes
            // ahead.
            domainsDir.mkdirs();
            hostsDir.mkdirs();

            boolean ok = domainsDir.isDirectory() && hostsDir.isDirectory();
            if (!ok && !warned) {
                warned = true;
                logger.invoke("cache dir unusable: " + root);
            }

            if (!ok) return;
        } catch (Exception ignored) {
            return;
        }

        try {
            // Writing to a sibling .tmp file first leaves any existing target intact if the write
            // fails.
            File tmp = new File(out.getPath() + ".tmp");
            byte[] bs = png;
            FileOutputStream fos = new FileOutputStream(tmp);

            try {
                fos.write(bs);
            } catch (Throwable t) {
                // Closes the stream while keeping the write error primary, then rethrows it to the
                // outer catch, which ignores it.
                CloseableKt.closeFinally(fos, t);
                throw t;
            }
            fos.close();
            // If the rename fails, the target is deleted and the rename retried; a second failure
            // discards the temporary file and leaves no target.
            if (!tmp.renameTo(out)) {
                out.delete();
                if (!tmp.renameTo(out)) {
                    tmp.delete();
                }
            }
        } catch (Exception ignored) {
        }
    }
}
