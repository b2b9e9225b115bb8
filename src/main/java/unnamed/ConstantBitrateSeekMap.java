/*
 * Maps between byte positions and playback time for a stream treated as constant bitrate: time
 * equals the bytes after the first frame times 8,000,000, divided by bits per second. The
 * constructor derives the payload length and duration from the total input length. An input length
 * of -1 marks both as unknown and makes the stream unseekable. getSeekPoints turns a target time
 * into a byte offset rounded down to a chunk boundary, and offers the next boundary as a second
 * point when it still lies before the input end.
 */
package unnamed;

public final class ConstantBitrateSeekMap implements BitrateSeeker, SeekMap {

    public final boolean vbr;
    public final long dataStart;
    public final long dataEnd;
    public final int bitrate;

    public final int framesPerChunk;
    public final long durationUs;
    public final long inputLength;
    public final long firstFramePosition;
    public final int averageBitrate;
    public final int blockSize;
    public final long streamLength;

    /**
     * @param inputLength The length of the stream in bytes, or -1 if it's unknown.
     * @param firstFramePosition The position (byte offset) of the start of the first frame.
     * @param bitrate The bitrate in bits per second.
     * @param framesPerChunk The number of frames in each chunk, or -1 to use 1.
     */
    public ConstantBitrateSeekMap(
            long inputLength, long firstFramePosition, int bitrate, int framesPerChunk, boolean vbr) {
        this.dataEnd = inputLength;
        this.dataStart = firstFramePosition;
        this.framesPerChunk = framesPerChunk == -1 ? 1 : framesPerChunk;
        this.bitrate = bitrate;
        this.vbr = vbr;
        if (inputLength == -1L) {
            this.inputLength = -1L;
            durationUs = -9223372036854775807L;
        } else {
            // Excludes the bytes before the first frame; for example, 10,000 input bytes with the
            // first frame at 1,000 give 9,000.
            this.inputLength = inputLength - firstFramePosition;
            // For example, 10,000 input bytes with the first frame at 1,000 at 128,000 bps give
            // 9,000*8*1,000,000/128,000 = 562,500 µs.
            durationUs = getTimeUsAtPosition(inputLength, firstFramePosition, bitrate);
        }
        this.firstFramePosition = firstFramePosition;
        this.averageBitrate = bitrate;
        // blockSize keeps the raw argument and can be -1, while framesPerChunk was normalised to
        // 1.
        this.blockSize = framesPerChunk;
        this.streamLength = inputLength == -1L ? -1L : inputLength;
    }

    @Override
    public boolean isSeekable() {
        return inputLength != -1L;
    }

    @Override
    public ValuePair getSeekPoints(long timeUs) {
        if (inputLength == -1L) {
            // With an unknown length, the only seek point is the first frame at time zero.
            SeekPoint startPoint = new SeekPoint(/* timeUs= */ 0, firstFramePosition);
            return new ValuePair(startPoint, startPoint);
        }
        // Byte offset into the payload: 1,000,000 µs at 128,000 bps gives
        // 1,000,000*128,000/8,000,000 = 16,000.
        long frameIndex = timeUs * bitrate / (8 * 1000000L);
        // Rounds down to a multiple of framesPerChunk; with 417 it turns 16,000 into 38*417 =
        // 15,846.
        long frameAlignedPosition = (frameIndex / framesPerChunk) * framesPerChunk;
        // Constrain to nearest preceding frame offset.
        if (inputLength != -1L) {
            // Keeps the offset at least one chunk before the payload end.
            frameAlignedPosition = Math.min(frameAlignedPosition, inputLength - framesPerChunk);
        }
        // A payload shorter than one chunk makes the previous bound negative, so this clamps back
        // to the first frame.
        frameAlignedPosition = Math.max(frameAlignedPosition, 0);
        long seekPointPositionBytes = frameAlignedPosition + firstFramePosition;
        long seekPointTimeUs = getTimeUsAtPosition(seekPointPositionBytes, firstFramePosition, bitrate);
        SeekPoint firstSeekPoint = new SeekPoint(seekPointTimeUs, seekPointPositionBytes);
        // Take the next seek point when possible, so second point will always later than the first.
        if (isSeekable() && seekPointTimeUs < timeUs && seekPointPositionBytes + framesPerChunk < dataEnd) {
            long secondSeekPointTimeUs = getTimeUsAtPosition(
                    seekPointPositionBytes + framesPerChunk, firstFramePosition, bitrate);
            SeekPoint secondSeekPoint =
                    new SeekPoint(secondSeekPointTimeUs, seekPointPositionBytes + framesPerChunk);
            return new ValuePair(firstSeekPoint, secondSeekPoint);
        } else {
            return new ValuePair(firstSeekPoint, firstSeekPoint);
        }
    }

    @Override
    public int getBitrate() {
        return averageBitrate;
    }

    @Override
    public boolean isVbr() {
        return vbr;
    }

    @Override
    public long getStreamLength() {
        return streamLength;
    }

    @Override
    public long getTimeUs(long position) {
        return getTimeUsAtPosition(position, dataStart, bitrate);
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    private static long getTimeUsAtPosition(long position, long dataStart, int averageBitrate) {
        // Positions before dataStart clamp to time zero; a zero bitrate makes this long division
        // throw ArithmeticException.
        return Math.max(0, position - dataStart) * 8 * 1000000L / averageBitrate;
    }

}
