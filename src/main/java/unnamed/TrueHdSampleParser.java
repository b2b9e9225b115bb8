/*
 * Groups TrueHD chunk samples into larger output samples once a sync header has been seen.
 * readHeader reads 10 bytes into syncHeader and sets synced when bytes 4 to 7 match a fixed
 * signature. After that, sampleData totals the chunk sizes and calls outputSample once 16 chunks
 * have been gathered, passing the first chunk's time and flags. Before sync, sampleData ignores
 * all input.
 */
package unnamed;

import java.io.IOException;

public final class TrueHdSampleParser {
    public boolean synced;
    public int sampleCount;
    public long startTime;
    public int startFlags;
    public int accumulatedSize;
    public int lastSampleSize;

    public final byte[] syncHeader = new byte[10];

    public final void readHeader(eh6 input) throws IOException {
        if (!synced) {
            byte[] header = syncHeader;
            input.q0(0, 10, header);
            input.f0();
            if (header[4] == -8 && header[5] == 114 && header[6] == 111 && (header[7] & 254) == 186) {
                synced = true;
            }
        }
    }

    public final void sampleData(ki6 output, long timeUs, int flags, int size, int nextSampleSize, ji6 cryptoData) {
        vda.H("TrueHD chunk samples must be contiguous in the sample queue.", lastSampleSize <= size + nextSampleSize);
        if (synced) {
            int count = sampleCount;
            sampleCount = count + 1;
            // The first chunk of a group fixes startTime and startFlags and resets the size total.
            if (count == 0) {
                startTime = timeUs;
                startFlags = flags;
                accumulatedSize = 0;
            }
            accumulatedSize += size;
            lastSampleSize = nextSampleSize;
            // For example, after the sixteenth chunk sampleCount is 16, so the group is written
            // and the count goes back to 0.
            if (sampleCount >= 16) {
                outputSample(output, cryptoData);
            }
        }
    }

    public final void outputSample(ki6 output, ji6 cryptoData) {
        // Does nothing when no chunk is pending, so it can be called at any time to flush a
        // partial group.
        if (sampleCount > 0) {
            output.e(startTime, startFlags, accumulatedSize, lastSampleSize, cryptoData);
            sampleCount = 0;
        }
    }
}
