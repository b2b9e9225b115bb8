/*
 * Turns the PCM data of a WAV file into track samples. The constructor checks that the header's
 * block size equals one frame and builds the output format. init then publishes a seek map and
 * that format, and startSeek resets the timing state. Each sampleData call buffers input up to
 * maxInputSize and writes the buffered whole blocks as one sample, timed from the frames already
 * written.
 */
package unnamed;

import java.io.IOException;
import java.math.RoundingMode;

public final class WavTrackOutput implements WavOutputWriter {
    public final ExtractorOutputSink extractorOutput;
    public final TrackSink trackOutput;
    public final WavHeader header;
    public final ErrorCode format;
    public final int maxInputSize;
    public long baseTimestamp;
    public int bufferedBytes;
    public long totalFrames;

    public WavTrackOutput(ExtractorOutputSink extractorOutput, TrackSink trackOutput, WavHeader header, String mimeType, int maxInputSize) throws MalformedMediaException {
        this.extractorOutput = extractorOutput;
        this.trackOutput = trackOutput;
        this.header = header;
        int numChannels = header.channelCount;
        int sampleRate = header.sampleRate;
        // One frame holds one sample per channel, so 16-bit stereo gives 4 bytes.
        int bytesPerFrame = (header.bitsPerSample * numChannels) / 8;
        int blockAlign = header.blockSize;
        if (blockAlign != bytesPerFrame) {
            int expectedLength = String.valueOf(bytesPerFrame).length();
            int actualLength = String.valueOf(blockAlign).length();
            // The builder capacity is both numbers' digit counts plus 28 for the fixed text; a
            // header claiming 3 against an expected 4 fails with "Expected block size: 4; got: 3".
            throw MalformedMediaException.create(null,
                    TextFormatKt.appendLabeledInts(new StringBuilder(expectedLength + 28 + actualLength), "Expected block size: ", bytesPerFrame, "; got: ", blockAlign));
        } else {
            int averageBytesPerSecond = sampleRate * bytesPerFrame;
            int averageBitrate = averageBytesPerSecond * 8;
            // About a tenth of a second of audio and never under one frame; 16-bit stereo at 44100
            // Hz gives max(4, 176400 / 10) = 17640 bytes.
            this.maxInputSize = Math.max(bytesPerFrame, averageBytesPerSecond / 10);
            FormatBuilder pcmEncoding = new FormatBuilder();
            pcmEncoding.setContainerType("audio/wav");
            pcmEncoding.setMimeType(mimeType);
            pcmEncoding.averageBitrate = averageBitrate;
            pcmEncoding.peakBitrate = averageBitrate;
            pcmEncoding.maxInputSize = this.maxInputSize;
            pcmEncoding.channelCount = numChannels;
            int formatFactor = header.formatFactor;
            // 0 becomes -1, and any other value is multiplied by 4.
            pcmEncoding.scaledFactor = formatFactor == 0 ? -1 : formatFactor << 2;
            pcmEncoding.sampleRate = sampleRate;
            pcmEncoding.encoding = maxInputSize;
            this.format = new ErrorCode(pcmEncoding);
        }
    }

    @Override
    public final void init(int blockSize, long position) {
        WavSeekMap seekMap = new WavSeekMap(this.header, 1, blockSize, position);
        this.extractorOutput.setSeekMap(seekMap);
        this.trackOutput.setFormat(this.format);
    }

    @Override
    public final void startSeek(long timeUs) {
        this.baseTimestamp = timeUs;
        this.bufferedBytes = 0;
        this.totalFrames = 0L;
    }

    @Override
    public final boolean sampleData(ExtractorInputSource input, long bytesLeft) throws IOException {
        // A -1 from the track output ends the input, so bytesLeft is set to 0 and the loop stops.
        while (bytesLeft > 0 && this.bufferedBytes < this.maxInputSize) {
            long remainingCapacity = (long) (this.maxInputSize - this.bufferedBytes);
            int bytesAppended = this.trackOutput.writeSampleData(input, (int) Math.min(remainingCapacity, bytesLeft), true);
            if (bytesAppended == -1) {
                bytesLeft = 0L;
            } else {
                this.bufferedBytes += bytesAppended;
                bytesLeft -= bytesAppended;
            }
        }
        // Only whole blocks are written. With 10 bytes buffered and 4-byte blocks, 2 blocks (8
        // bytes) are written and 2 bytes stay buffered for the next call.
        int bytesPerBlock = this.bufferedBytes / this.header.blockSize;
        if (bytesPerBlock > 0) {
            // The time is the base plus the frames so far over the sample rate, in microseconds
            // and rounded down; 44100 frames at 44100 Hz adds 1,000,000.
            long timeUs = this.baseTimestamp + ThreadNames.scaleValue(this.totalFrames, 1000000L, this.header.sampleRate, RoundingMode.DOWN);
            int size = bytesPerBlock * this.header.blockSize;
            int remainingBytes = this.bufferedBytes - size;
            this.trackOutput.writeSampleMetadata(timeUs, 1, size, remainingBytes, null);
            this.totalFrames += (long) bytesPerBlock;
            this.bufferedBytes = remainingBytes;
        }

        // True once the bytes left for this call are used up or the input has ended.
        return bytesLeft <= 0;
    }
}
