/*
 * Converts an input object into an AsyncResult in one of three ways chosen by mode. Mode 0
 * (HOLDER_SOURCE) returns the future a HolderWrapper already holds. Mode 1 (BLOB_SOURCE) wraps a
 * BlobWrapper's data. Any other mode exposes an InputStream through a pipe. The object's type must
 * match the mode, or convert throws ClassCastException.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamConverter implements Converter {
    public static final InputStreamConverter HOLDER_SOURCE = new InputStreamConverter(0);
    public static final InputStreamConverter BLOB_SOURCE = new InputStreamConverter(1);
    public final int mode;

    public InputStreamConverter(int i) {
        this.mode = i;
    }

    @Override
    public final AsyncResult convert(Object object) throws IOException {
        switch (this.mode) {
            default: {
                InputStream inputStream = (InputStream) object;
                // createPipe can throw IOException. The read end is returned at once, while a
                // StreamCopier, given the stream and the write end, runs on the shared executor.
                ParcelFileDescriptor[] descriptors = ParcelFileDescriptor.createPipe();
                ParcelFileDescriptor readDescriptor = descriptors[0];
                ParcelFileDescriptor writeDescriptor = descriptors[1];
                ExecutorHolder.executor.execute(new StreamCopier(inputStream, writeDescriptor, 12, false));
                return DiffUtilHelper.createFuture(readDescriptor);
            }
            case 1: {
                return DiffUtilHelper.createFuture(((BlobWrapper) object).data);
            }
            // Case 0 falls out of the switch to the holder handling below.
            case 0:
        }
        HolderWrapper holderWrapper = (HolderWrapper) object;
        return (AsyncResult) holderWrapper.holder.getFuture();
    }
}
