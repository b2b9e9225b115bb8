/*
 * Wraps a FileOutputStream as an OutputStream whose writes and flush pass straight through while
 * close does nothing. Code that closes this stream therefore leaves the underlying file stream
 * open for whoever holds it.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class FileStreamAdapter extends OutputStream {
    public final FileOutputStream file;

    // Closing is intentionally a no-op; the wrapped stream is left open.
    @Override // java.io.OutputStream
    public final void close() {
    }

    @Override // java.io.OutputStream
    public final void flush() throws IOException {
        this.file.flush();
    }

    public FileStreamAdapter(FileOutputStream fileOutputStream) {
        this.file = fileOutputStream;
    }

    /**
     * Each write variant forwards to the FileOutputStream method with the same signature, so
     * IOExceptions and bounds errors come from the file stream.
     */
    @Override // java.io.OutputStream
    public final void write(int oneByte) throws IOException {
        this.file.write(oneByte);
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bArr) throws IOException {
        this.file.write(bArr);
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        this.file.write(bArr, i, i2);
    }
}
