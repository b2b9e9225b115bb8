/*
 * Wraps an upstream source whose data is interleaved with side blocks: after every blockInterval
 * bytes of ordinary data come a one-byte length and then a block. read passes ordinary bytes
 * through without ever crossing a block boundary. When the counter reaches zero, read consumes the
 * block, strips trailing zero bytes and hands the rest to the BlockListener's TrackSink as one
 * sample. open and close throw, so the upstream must be opened and closed by whoever owns it.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

public final class ChunkedDecryptSource implements StreamSource {

    public final StreamSource upstream;

    public final int blockInterval;

    public final BlockListener listener;

    public final byte[] lengthHolder;

    /**
     * Ordinary bytes left before the next block. It starts at blockInterval, so data comes first,
     * and is refilled after each block.
     */
    public int bytesUntilBlock;

    public ChunkedDecryptSource(StreamSource upstream, int blockInterval, BlockListener listener) {
        Base64Tables.checkArgument(blockInterval > 0);
        this.upstream = upstream;
        this.blockInterval = blockInterval;
        this.listener = listener;
        this.lengthHolder = new byte[1];
        this.bytesUntilBlock = blockInterval;
    }

    @Override
    public final long open(StreamSpec spec) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Uri getUri() {
        return this.upstream.getUri();
    }

    @Override
    public final int read(int offset, int length, byte[] buffer) throws IOException {
        if (this.bytesUntilBlock == 0) {
            if (this.upstream.read(0, 1, this.lengthHolder) == -1) {
                return -1;
            }
            // The length byte counts 16-byte units
            int blockLength = (this.lengthHolder[0] & 255) << 4;
            int readOffset = 0;
            // A zero length emits nothing and just refills the counter.
            if (blockLength != 0) {
                byte[] block = new byte[blockLength];
                int toRead = blockLength;
                // An upstream read may return fewer bytes than asked, so this loops until the
                // block is complete. End of input partway through the block ends this read with
                // -1.
                while (toRead > 0) {
                    int count = this.upstream.read(readOffset, toRead, block);
                    if (count == -1) {
                        return -1;
                    }
                    readOffset += count;
                    toRead -= count;
                }
                // Strip trailing zero padding
                while (true) {
                    if (blockLength <= 0) {
                        break;
                    } else if (block[blockLength - 1] != 0) {
                        break;
                    } else {
                        blockLength--;
                    }
                }
                // A block made only of zero bytes is dropped.
                if (blockLength > 0) {
                    Mp4BoxReader mp4BoxReader = new Mp4BoxReader(block, blockLength);
                    BlockListener blockListener = this.listener;
                    // The first block is stamped with the listener's seek time. Later blocks get
                    // the larger of that time and the largest timestamp the owner has queued.
                    long timeUs = !blockListener.seenBlock ? blockListener.seekTimeUs : Math.max(blockListener.owner.largestQueuedTimestampUs(true), blockListener.seekTimeUs);
                    int size = mp4BoxReader.bytesLeft();
                    TrackSink trackOutput = blockListener.trackOutput;
                    trackOutput.getClass();
                    // The data is written before its metadata, and both use the same size, so the
                    // sample covers exactly the stripped block.
                    trackOutput.sampleData(size, mp4BoxReader);
                    trackOutput.sampleMetadata(timeUs, 1, size, 0, null);
                    blockListener.seenBlock = true;
                }
            }
            this.bytesUntilBlock = this.blockInterval;
        }
        // Caps the request at bytesUntilBlock so block bytes are never returned as ordinary data;
        // for example, with 10 bytes left and length 4096, at most 10 bytes are read.
        int result = this.upstream.read(offset, Math.min(this.bytesUntilBlock, length), buffer);
        if (result != -1) {
            // End of input leaves the counter unchanged.
            this.bytesUntilBlock -= result;
        }
        return result;
    }

    @Override
    public final Map getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override
    public final void close() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void addListener(StreamStateListener streamStateListener) {
        streamStateListener.getClass();
        this.upstream.addListener(streamStateListener);
    }
}
