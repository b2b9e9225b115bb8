/*
 * Processes interleaved 16-bit audio in arrays sized from an AudioStreamState. readInput appends
 * raw samples to sampleBuffer, downsample averages them into inputBuffer, and findPeriod searches
 * either buffer for the period with the lowest average absolute difference. overlapAdd crossfades
 * sampleBuffer into interpolationBuffer, interpolateFrame blends slopeBuffer frames into it, and
 * writeOutput copies interpolationBuffer out. The grow methods enlarge the interleaved buffers
 * against the format's frame counters and must run before a write past current capacity.
 * findPeriod also records scores that isPreviousPeriodBetter and storePreviousPeriod read later.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public final class ShortBufferProcessor implements SampleProcessor {
    /**
     * Holds one averaged short per downsampled frame; its length is maxFrames and it is never
     * resized.
     */
    public final short[] inputBuffer;
    /**
     * Interleaved layout: frame f, channel c sits at f*channelCount+c, and the two arrays below
     * use the same layout.
     */
    public short[] sampleBuffer;
    public short[] interpolationBuffer;
    public short[] slopeBuffer;

    public final AudioStreamState format;
    /**
     * findPeriod stores the best average difference in pitchPeriod and the worst in amdfPeriod;
     * previousPitchPeriod is a saved copy of pitchPeriod.
     */
    public int previousPitchPeriod;
    public int pitchPeriod;
    public int amdfPeriod;

    public ShortBufferProcessor(AudioStreamState format) {
        this.format = format;
        int maxFrames = format.maxFrames;
        this.inputBuffer = new short[maxFrames];
        // For example, maxFrames 1024 with 2 channels makes each interleaved buffer 2048 shorts
        // long.
        int size = maxFrames * format.channelCount;
        this.sampleBuffer = new short[size];
        this.interpolationBuffer = new short[size];
        this.slopeBuffer = new short[size];
    }

    @Override
    public final void growInputBuffer(int i) {
        // grow sampleBuffer for i more frames
        this.sampleBuffer = this.resizeBuffer(sampleBuffer, format.inputFrameCount, i);
    }

    @Override
    public final void downsample(int i, int i2) {
        short[] samples = this.sampleBuffer;
        // for each frame
        for (int i3 = 0; i3 < format.maxFrames / i2; ++i3) {
            int sum = 0;
            for (int j = 0; j < format.channelCount * i2; ++j) {
                // Output i3 averages i2 consecutive frames over every channel, starting i frames
                // in; with i2=2, 2 channels and i=0, output 0 averages samples 0 to 3.
                sum += samples[i3 * i2 * format.channelCount + i * format.channelCount + j];
            }
            int avg = sum / (i2 * format.channelCount);
            inputBuffer[i3] = (short) avg;
        }
    }

    @Override
    public final int computePitchPeriod(int i, int numFrames) {
        // Searches the downsampled inputBuffer, always starting at position 0.
        return this.findPeriod(inputBuffer, 0, i, numFrames);
    }

    @Override
    public final boolean isPreviousPeriodBetter() {
        // Returns false when no best score has been recorded or when pitchCheckMode is 0.
        if (this.pitchPeriod == 0 || this.format.pitchCheckMode == 0) {
            return false;
        }

        // Returns true only if the worst score is at most three times the best and twice the best
        // exceeds three times the previous best; for example best 10, worst 25 and previous 6 give
        // 20 > 18, so the result is true.
        if (this.amdfPeriod > this.pitchPeriod * 3) {
            return false;
        } else {
            int doubled = this.pitchPeriod + this.pitchPeriod;
            int previousScaled = this.previousPitchPeriod * 3;
            if (doubled > previousScaled) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final int computePitchPeriodAt(int i, int i2, int i3) {
        short[] samples = this.sampleBuffer;
        // Runs the same search on the full-rate interleaved sampleBuffer, starting at i.
        return this.findPeriod(samples, i, i2, i3);
    }

    @Override
    public final void resetPeriods() {
        int period = 0;
        this.previousPitchPeriod = period;
        this.pitchPeriod = period;
        this.amdfPeriod = period;
    }

    @Override
    public final void storePreviousPeriod() {
        this.previousPitchPeriod = this.pitchPeriod;
    }

    @Override
    public final void interpolateFrame(int i, long j, long j2) {
        int i2 = 0;

        for (int channels = this.format.channelCount; i2 < channels; i2++) {
            // For each channel, blends slopeBuffer frames i and i+1 according to where
            // newRatePosition*j falls below (oldRatePosition+1)*j2.
            short s0 = this.slopeBuffer[i * channels + i2];
            short s1 = this.slopeBuffer[(i + 1) * channels + i2];
            long position = this.format.newRatePosition * j;

            int oldPosition = this.format.oldRatePosition;
            long rightPosition = (oldPosition + 1) * j2;
            long width = rightPosition - oldPosition * j2;
            long ratio = rightPosition - position;

            // width equals j2. For example, old 3, j2 4, new 7 and j 2 give right 16, position 14,
            // ratio 2 and width 4; with s0 100 and s1 200 the output is 150 and is written at
            // frame outputFrameCount.
            short out = (short) (int) (((width - ratio) * s1 + ratio * s0) / width);
            this.interpolationBuffer[this.format.outputFrameCount * channels + i2] = out;
        }
    }

    @Override
    public final void growSlopeBuffer(int i) {
        // grow slopeBuffer for i more frames
        this.slopeBuffer = this.resizeBuffer(this.slopeBuffer, this.format.pitchFrameCount, i);
    }

    @Override
    public final Object getSlopeBuffer() {
        return this.slopeBuffer;
    }

    @Override
    public final Object getSampleBuffer() {
        return this.sampleBuffer;
    }

    @Override
    public final Object getInterpolationBuffer() {
        return this.interpolationBuffer;
    }

    @Override
    public final void overlapAdd(int numFrames, int numChannels, int outStart, int posStart, int posEnd) {
        short output[] = interpolationBuffer;
        short samples[] = sampleBuffer;

        int channel = 0;
        for (; channel < numChannels; ++channel) {
            int outIdx = outStart * numChannels + channel;
            int posIdx = posStart * numChannels + channel;
            int ovLidx = posEnd * numChannels + channel;

            int idx = 0;
            for (; idx < numFrames; ++idx) {
                // Frame idx weights the posStart sample by numFrames-idx and the posEnd sample by
                // idx; with numFrames 4, idx 1 gives (3a+b)/4. If numFrames is 0 the loop never
                // runs, so there is no division by zero.
                output[outIdx] = (short) ((samples[posIdx] * (numFrames - idx) + samples[ovLidx] * idx) / numFrames);
                outIdx += numChannels;
                posIdx += numChannels;
                ovLidx += numChannels;
            }
        }
    }

    @Override
    public final void readInput(int i, ByteBuffer byteBuffer) {
        // i counts bytes, so i/2 shorts are appended after inputFrameCount frames. The short view
        // has its own position, so the byte buffer's position is advanced by i explicitly.
        byteBuffer.asShortBuffer()
            .get(sampleBuffer, this.format.inputFrameCount * this.format.channelCount, i / 2);
        ((Buffer) byteBuffer).position(byteBuffer.position() + i);
    }

    @Override
    public final void clearFrames(int i, int i2) {
        // i is an index in shorts, not frames; i2 whole frames across all channels are zeroed.
        for (int i3 = 0; i3 < i2 * this.format.channelCount; ++i3) {
            (this.sampleBuffer)[i + i3] = 0;
        }
    }

    @Override
    public final void writeOutput(int i, ByteBuffer byteBuffer) {
        // i counts frames: i*channelCount shorts are copied from the start of interpolationBuffer,
        // and the position then advances by two bytes per short.
        int count = i * format.channelCount;
        byteBuffer.asShortBuffer()
            .put(interpolationBuffer, 0, count);
        ((Buffer) byteBuffer).position(i * 2 * format.channelCount + byteBuffer.position());
    }

    @Override
    public final void growInterpolationBuffer(int i) {
        // grow interpolationBuffer for i more frames
        this.interpolationBuffer = this.resizeBuffer(this.interpolationBuffer, this.format.outputFrameCount, i);
    }

    public final int findPeriod(short[] buffer, int posStart, int minPeriod, int maxPeriod) {
        // minDiff 1 and bestPeriod 0 ensure the first positive period becomes the best;
        // worstPeriod 255 and maxDiff 0 make any nonzero difference the first worst.
        int minDiff = 1;
        int worstPeriod = 255;
        int bestPeriod = 0;
        int maxDiff = 0;
        for (int period = minPeriod; period <= maxPeriod; ++period) {
            int diff = 0;
            for (int i = 0; i < period; ++i) {
                int start = this.format.channelCount * posStart;
                // Compares each short with the one that lies period shorts later, starting at
                // channelCount*posStart.
                diff += Math.abs(buffer[start + i] - buffer[start + period + i]);
            }
            // averages are compared by cross-multiplying, before either value is updated
            int bestLeft = diff * bestPeriod;
            // For example, a difference of 30 over period 10 beats 40 over period 8, because
            // 30*8=240 < 40*10=400.
            int bestRight = minDiff * period;
            if (bestLeft < bestRight) {
                minDiff = diff;
            }
            if (bestLeft < bestRight) {
                bestPeriod = period;
            }
            int worstLeft = diff * worstPeriod;
            int worstRight = maxDiff * period;
            if (worstLeft > worstRight) {
                maxDiff = diff;
            }
            if (worstLeft > worstRight) {
                worstPeriod = period;
            }
        }

        // If the range holds no positive period, bestPeriod stays 0 and this division throws
        // ArithmeticException; the stored averages are truncated integers.
        pitchPeriod = minDiff / bestPeriod;
        amdfPeriod = maxDiff / worstPeriod;
        return bestPeriod;
    }

    public final short[] resizeBuffer(short[] buffer, int bufferFrameOffset, int newFrames) {
        // buffer length in frames
        int frames = buffer.length / format.channelCount;
        if (bufferFrameOffset + newFrames <= frames) {
            // already large enough
            return buffer;
        } else {
            // Grows to one and a half times the current size plus the new frames; for example 100
            // frames, offset 90 and 20 new give 170 frames, with old contents kept and new slots
            // zeroed.
            frames = frames * 3 / 2 + newFrames;
            int channels = format.channelCount;
            return Arrays.copyOf(buffer, frames * channels);
        }
    }

    @Override
    public final int getNumChannels() {
        return 2;
    }
}
