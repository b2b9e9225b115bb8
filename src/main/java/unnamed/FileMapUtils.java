/*
 * Moves file and stream contents into ByteBuffers and back. mapFile maps a whole file read-only,
 * readToBuffer copies a stream into a direct buffer using a 16 KiB scratch array shared across
 * calls through an AtomicReference, and writeToFile writes a buffer from position zero and forces
 * it to storage. rewind resets position so later reads or writes start at the first byte.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicReference;

public abstract class FileMapUtils {
    /**
     * Holds at most one scratch array; getAndSet(null) hands it to a single caller at a time, and
     * a caller that finds it empty allocates its own.
     */
    public static final AtomicReference<byte[]> cachedBuffer = new AtomicReference<>();

    public static MappedByteBuffer mapFile(File file) throws IOException {
        FileChannel channel = null;

        RandomAccessFile raf = null;
        try {
            long size = file.length();
            // A MappedByteBuffer is indexed by int, so anything over Integer.MAX_VALUE bytes is
            // refused.
            if (size > 2147483647L) {
                throw new IOException("File too large to map into memory");
            }
            // Empty files are refused; File.length also returns 0 for a file that does not exist,
            // so that case lands here too.
            if (size == 0L) {
                throw new IOException("File unsuitable for memory mapping");
            }
            raf = new RandomAccessFile(file, "r");
            channel = raf.getChannel();
            MappedByteBuffer mappedRegion = channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
            // load pages the contents in before returning; the mapping stays usable after the
            // channel and file are closed in finally.
            mappedRegion = mappedRegion.load();
            return mappedRegion;
        } finally{
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e) {
                    //ignore
                }
            }
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    //ignore
                }
            }

        }
    }

    public static ByteBuffer readToBuffer(InputStream in)
            throws IOException {
        byte[] tmpBuff;
        int READ_BLOCK_SZ = 16384;

        ByteArrayOutputStream out = new ByteArrayOutputStream(READ_BLOCK_SZ);
        byte[] buf = (byte[])cachedBuffer.getAndSet(null);
        if (buf == null) {
            buf = new byte[READ_BLOCK_SZ];
        }

        int r;
        // read returns -1 at end of stream; a return of 0 writes nothing and loops again.
        while ((r = in.read(buf)) >= 0) {
            out.write(buf, 0, r);
        }

        // The array is cached again only after a complete read; if read throws, it is dropped and
        // a later caller allocates a new one.
        cachedBuffer.set(buf);

        tmpBuff = out.toByteArray();
        // put leaves position at the end, so rewind sets it to 0; capacity equals the data length,
        // and an empty stream gives a zero-capacity buffer.
        return rewind(
                ByteBuffer.allocateDirect(tmpBuff.length).put(tmpBuff));
    }

    public static ByteBuffer rewind(ByteBuffer buffer) {
        // Calling position through Buffer binds to the Buffer.position(int) signature, then the
        // result is cast back to ByteBuffer.
        return (ByteBuffer) ((Buffer) buffer).position(0);
    }

    public static void writeToFile(ByteBuffer buffer, File file) throws IOException {
        // Writing always starts at byte 0 whatever position the caller left; "rw" does not
        // truncate, so a shorter buffer leaves an older file's trailing bytes in place.
        rewind(buffer);

        RandomAccessFile raf = null;
        FileChannel channel = null;
        try {
            raf = new RandomAccessFile(file, "rw");
            channel = raf.getChannel();
            channel.write(buffer);
            // force(false) flushes file content but not necessarily metadata such as the
            // modification time.
            channel.force(false);
            // Closing here and again in finally is harmless because closing an already closed
            // channel or file has no effect.
            channel.close();
            raf.close();
        } finally{
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e) {
                    //ignore
                }
            }
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    //ignore
                }
            }

        }
    }
}
