/*
 * Represents an edit in progress on one disk-cache entry. getFile returns the entry's first dirty
 * file for writing, and abort ends the edit unsuccessfully through the cache. The written flags
 * are left null when the entry was already dirty at creation.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public final class DiskLruCacheEditor {

    public final DiskLruCache cache;
    public final DiskLruEntry entry;
    public boolean hasWritten;
    public final boolean[] written;

    public DiskLruCacheEditor(DiskLruCache cache, DiskLruEntry entry) {
        this.cache = cache;
        this.entry = entry;
        this.written = entry.dirty ? null : new boolean[cache.valueCount];
    }

    public final void abort() throws IOException {
        DiskLruCache.completeEdit(this.cache, this, false);
    }

    public final File getFile() {
        File file;
        synchronized (this.cache) {
            DiskLruEntry entry = this.entry;
            // Only the entry's current editor may get a file; a stale editor fails with
            // IllegalStateException.
            if (entry.currentEditor != this) {
                throw new IllegalStateException();
            }
            if (!entry.dirty) {
                this.written[0] = true;
            }
            file = entry.dirtyFiles[0];
            this.cache.directory.mkdirs();
        }
        return file;
    }
}
