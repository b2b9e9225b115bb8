/*
 * Holds one cache key's per-value file paths and lengths, with arrays sized by the cache's
 * valueCount and files placed in its directory. Value index i gets a clean file named key.i and a
 * dirty file named key.i.tmp. currentEditor and dirty hold editing state that other code sets.
 */
package unnamed;

import java.io.File;

public final class DiskLruEntry {
    public final DiskCache cache;
    public final long[] lengths;
    public final String key;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;
    public DiskLruCacheEditor currentEditor;
    public boolean dirty;

    public DiskLruEntry(DiskCache cache, String key) {
        this.cache = cache;
        this.key = key;
        int valueCount = cache.valueCount;
        File directory = cache.directory;
        this.lengths = new long[valueCount];
        this.cleanFiles = new File[valueCount];
        this.dirtyFiles = new File[valueCount];
        // The builder keeps the key plus a dot, and setLength trims it back to that after each
        // index. Example: key abc with index 2 gives abc.2 and abc.2.tmp.
        StringBuilder builder = (new StringBuilder(key)).append('.');
        int prefixLength = builder.length();

        for (int index = 0; index < valueCount; ++index) {
            builder.append(index);
            this.cleanFiles[index] = new File(directory, builder.toString());
            builder.append(".tmp");
            this.dirtyFiles[index] = new File(directory, builder.toString());
            builder.setLength(prefixLength);
        }

    }

    /**
     * Puts a space before each length, so values 5 and 12 give " 5 12" and zero values give an
     * empty string.
     */
    public final String getLengths() {
        StringBuilder builder = new StringBuilder();

        for (long length : this.lengths) {
            builder.append(' ').append(length);
        }

        return builder.toString();
    }
}
