/*
 * Serves a fixed, non-empty byte array as a readable data source. open places a cursor at the
 * request's position and limits how many bytes remain; read copies forward from that cursor; close
 * ends the transfer and drops the array and URI. BaseSource transfer callbacks fire at open, on
 * each read and at close.
 */
package unnamed;

import android.net.Uri;

public final class InMemoryDataSource extends BaseSource {
    public final DataHolder source;
    public boolean opened;
    public Uri uri;
    public byte[] data;
    public int readPosition;
    public int bytesRemaining;

    public InMemoryDataSource(byte[] bytes) {
        super(false);
        this.source = new DataHolder(bytes, 1);
        Checks.checkArgument(bytes.length > 0);
    }

    @Override
    public final long open(DataRequest request) throws DataReadException {
        onTransferInitializing(request);
        uri = request.uri;
        byte[] bytes = source.data;
        data = bytes;
        long position = request.position;
        // A position past the end throws, while a position equal to the length is allowed and
        // leaves zero bytes.
        if (position > bytes.length) {
            throw new DataReadException();
        } else {
            readPosition = (int) position;
            bytesRemaining = bytes.length - ((int) position);
            long length = request.length;
            // A length of -1 means read to the end. Otherwise it caps the remainder; for example,
            // 10 bytes at position 4 with length 3 leave 3.
            if (length != -1) {
                bytesRemaining = (int) Math.min((long) bytesRemaining, length);
            }
            opened = true;
            onTransferStarted(request);
            // With a length given, that length is returned as is; for example, 10 bytes at
            // position 4 with length 20 return 20, though only 6 can be read.
            return length != -1 ? length : (long) bytesRemaining;
        }
    }

    @Override
    public final Uri getUri() {
        return uri;
    }

    @Override
    public final int read(int offset, int readLength, byte[] buffer) {
        // A zero-length read returns 0 before the end check; -1 means nothing is left.
        if (readLength == 0) {
            return 0;
        }
        int remaining = bytesRemaining;
        if (remaining == 0) {
            return -1;
        }
        readLength = Math.min(readLength, remaining);
        byte[] source = data;
        source.getClass();
        System.arraycopy(source, readPosition, buffer, offset, readLength);
        readPosition += readLength;
        bytesRemaining -= readLength;
        onBytesTransferred(readLength);
        return readLength;
    }

    @Override
    public final void close() {
        // The ended callback fires only while open, so repeated closes raise it once.
        if (opened) {
            opened = false;
            onTransferEnded();
        }
        uri = null;
        data = null;
    }
}
