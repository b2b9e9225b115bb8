/*
 * Serves a MediaDataSource from a MediaFileCache that a downloader fills while playback reads it.
 * Reads block until the requested offset is present in the finished cache file or the growing temp
 * file, waiting on cache.lock in 33 ms steps. getSize waits on the same lock for the downloader to
 * publish the total length. close shuts the cache's file and drops this request's entry from the
 * static sources map.
 */
package unnamed;

import android.content.Context;
import android.media.MediaDataSource;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.ConcurrentHashMap;

public final class CachingMediaDataSource extends MediaDataSource {
    /**
     * Shared across instances and keyed by the request's cache key; close removes the entry for
     * this request.
     */
    public static final ConcurrentHashMap sources = new ConcurrentHashMap<>();
    public final Context context;
    public final VideoRequest request;
    public final MediaFileCache cache;
    /**
     * Integer.MIN_VALUE marks the size as not yet computed; getSize replaces it.
     */
    public long totalLength = -2147483648L;

    public CachingMediaDataSource(Context context, VideoRequest urlRequest) {
        this.context = context;
        this.request = urlRequest;
        this.cache = new MediaFileCache(urlRequest);
    }

    @Override
    public final void close() {
        this.request.getUrl();
        MediaFileCache cache = this.cache;
        if (cache != null) {
            try {
                // The closed flag keeps the file from being closed twice, and it is set even if
                // touching the timestamps throws.
                if (!cache.closed) {
                    cache.file.close();
                }
                File tempFile = cache.tempFile;
                if (tempFile != null) {
                    tempFile.setLastModified(System.currentTimeMillis());
                }
                File cacheFile = cache.cacheFile;
                if (cacheFile != null) {
                    cacheFile.setLastModified(System.currentTimeMillis());
                }
            } catch (Throwable e) {
                // Closing is best effort
            }
            cache.closed = true;
        }
        sources.remove(this.request.getCacheKey());
    }

    @Override
    public final long getSize() throws IOException {
        if (this.totalLength == -2147483648L) {
            // This early -1 is not stored, so a later call tries again.
            if (this.context == null || TextUtils.isEmpty(this.request.getUrl())) {
                return -1;
            }

            MediaFileCache cache = this.cache;
            long length = -1L;
            // A complete cache file gives the size at once without waiting.
            if (cache.cacheFile.exists()) {
                cache.totalLength = cache.cacheFile.length();
                length = cache.totalLength;
            } else {
                boolean known = false;
                synchronized (cache.lock) {
                    int waited = 0;
                    do {
                        // Waiting stops once the downloader sets a length or the cache is closed.
                        if (cache.totalLength != -2147483648L || cache.closed) {
                            known = true;
                            break;
                        }
                        // The counter grows by 15 per 5 ms wait and the loop ends once it passes
                        // 20000, which takes 1334 waits.
                        waited += 15;
                        try {
                            cache.lock.wait(5);
                        } catch (InterruptedException e) {
                            throw new IOException("total length InterruptException");
                        }
                    } while (waited <= 20000);
                }
                // Gives up with -1 once the wait has run out
                if (known) {
                    length = cache.totalLength;
                }
            }

            // A -1 from a wait that ran out is cached too, so later calls return it without
            // waiting again.
            this.totalLength = length;
        }
        return this.totalLength;
    }

    @Override
    public final int readAt(long position, byte[] buffer, int offset, int length) throws IOException {
        MediaFileCache cache = this.cache;
        int result;
        try {
            result = -1;
            // A read at exactly the known total length is end of data and returns -1 at once.
            if (position != cache.totalLength) {
                int waited = 0;
                int read = 0;
                // If the cache is closed before data arrives, the loop ends and -1 is returned.
                while (!cache.closed) {
                    synchronized (cache.lock) {
                        File cacheFile = cache.cacheFile;
                        // Available bytes are the finished file's length, or the temp file's while
                        // downloading: with 800 bytes in the temp file a read at 1000 waits, and
                        // once the file grows past 1000 the read proceeds.
                        if (position < (cacheFile.exists() ? cacheFile.length() : cache.tempFile.length())) {
                            cache.file.seek(position);
                            read = cache.file.read(buffer, offset, length);
                        } else {
                            waited += 33;
                            // pendingPosition exposes the offset being waited for and is reset to
                            // -1 after each wait.
                            cache.pendingPosition = position;
                            cache.lock.wait(33L);
                            cache.pendingPosition = -1L;
                        }
                    }
                    if (read > 0) {
                        result = read;
                        break;
                    }
                    // Once the downloader has finished without the data arriving, the read fails
                    // unless status is -100 or the download finished with a known length.
                    if (cache.downloader.isFinished() && cache.status != -100
                            && (!cache.finished || cache.totalLength == -1L)) {
                        throw new IOException();
                    }
                    // After 607 waits of 33 ms the counter reaches 20031 and the read ends with a
                    // timeout.
                    if (waited >= 20000) {
                        throw new SocketTimeoutException();
                    }
                }
            }
        } catch (Throwable e) {
            // Any other throwable, such as an interrupt from wait, is rethrown as a plain
            // IOException.
            if (e instanceof IOException) {
                throw (IOException) e;
            }
            throw new IOException();
        }
        int bufferLength = buffer.length;
        return result;
    }
}
