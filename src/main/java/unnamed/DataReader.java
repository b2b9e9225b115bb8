/*
 * Reads shorts, ints and byte runs from a source and skips bytes, each call able to throw
 * IOException.
 */
package unnamed;

import java.io.IOException;

public interface DataReader {
    public abstract short readShort() throws IOException;

    public abstract int readInt() throws IOException;

    public abstract int readBytes(int readLength, byte[] output) throws IOException;

    public long skip(long bytesToSkip) throws IOException;
}
