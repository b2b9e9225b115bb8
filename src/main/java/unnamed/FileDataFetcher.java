/*
 * Loads a file through a pluggable FileSource and hands the opened object to a callback. loadData
 * opens the file and keeps the result, cleanup later closes it through the same source, and the
 * data class is whatever the source reports.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class FileDataFetcher implements Fetcher {
    public final File file;
    public final FileSource fileSource;
    public Object data;

    public FileDataFetcher(File file, FileSource fileSource) {
        this.file = file;
        this.fileSource = fileSource;
    }

    @Override
    public final Class getDataClass() {
        return this.fileSource.dataClass();
    }

    /**
     * Does nothing, because the open happens synchronously inside loadData.
     */
    @Override
    public final void cancel() {
    }

    @Override
    public final void cleanup() {
        Object obj = this.data;
        if (obj != null) {
            try {
                this.fileSource.close(obj);
            } catch (IOException unused) {
            }
        }
    }

    @Override
    public final void loadData(LoadPriority priority, LoadCallback callback) {
        // Only FileNotFoundException is caught and passed to onLoadFailed, and a failed open
        // leaves data unchanged. The debug log under tag FileLoader is written only when level 3
        // (DEBUG) is enabled.
        try {
            Object opened = this.fileSource.open(this.file);
            this.data = opened;
            callback.onDataReady(opened);
        } catch (FileNotFoundException e) {
            if (Log.isLoggable("FileLoader", 3)) {
                Log.d("FileLoader", "Failed to open file", e);
            }
            callback.onLoadFailed(e);
        }
    }

    @Override
    public final int getDataSource() {
        return 1;
    }
}
