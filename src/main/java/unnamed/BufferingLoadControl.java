/*
 * Decides when media loading should continue and when playback may start, using the buffered
 * duration and the bytes held by a shared BufferAllocator. Track selection sums a byte budget per
 * track type and passes it to the allocator as its target. Stop and release reset that target to
 * zero and clear the buffering state. shouldContinueLoading keeps isBuffering between calls, so
 * loading that has started keeps going until the maximum duration or the byte target is reached.
 */
package unnamed;

public final class BufferingLoadControl implements LoadController {
    public final BufferAllocator allocator = new BufferAllocator();
    public long minBufferUs = 15000000L;
    public long maxBufferUs = 30000000L;
    public long bufferForPlaybackUs = 2500000L;
    public long bufferForPlaybackAfterRebufferUs = 5000000L;
    /**
     * Sum of the per-renderer byte budgets from the latest track selection; it stays zero until
     * tracks are selected.
     */
    public int targetBufferSize;
    /**
     * Result of the previous shouldContinueLoading call, so loading in the middle duration band
     * continues only if it was already under way.
     */
    public boolean isBuffering;

    @Override
    public final void onPrepared(PlayerHandle playerHandle) {
        this.targetBufferSize = 0;
        this.isBuffering = false;
    }

    @Override
    public final void onTracksSelected(LoadState loadState, RendererInfo[] rendererInfos) {
        // Reset first so a new selection replaces the previous total instead of adding to it. Null
        // renderers add nothing, and an unlisted track type throws. For example, one type-1 and
        // one type-3 renderer give 13107200 + 131072 = 13238272.
        this.targetBufferSize = 0;
        for (RendererInfo rendererInfo : rendererInfos) {
            if (rendererInfo != null) {
                int i = this.targetBufferSize;
                switch (rendererInfo.getCapabilities().trackType) {
                    case 0:
                        this.targetBufferSize = i + 144310272;
                        break;
                    case 1:
                        this.targetBufferSize = i + 13107200;
                        break;
                    case 2:
                        this.targetBufferSize = i + 131072000;
                        break;
                    case 3:
                    case 5:
                    case 6:
                        this.targetBufferSize = i + 131072;
                        break;
                    default:
                        throw new IllegalArgumentException();
                }
            }
        }
        this.allocator.setTarget(this.targetBufferSize);
    }

    @Override
    public final ByteAllocator getAllocator(PlayerHandle playerHandle) {
        return this.allocator;
    }

    @Override
    public final void onStopped(PlayerHandle playerHandle) {
        this.targetBufferSize = 0;
        this.isBuffering = false;
        BufferAllocator bufferAllocator = this.allocator;
        synchronized (bufferAllocator) {
            bufferAllocator.setTarget(0);
        }
    }

    @Override
    public final void onReleased(PlayerHandle playerHandle) {
        this.targetBufferSize = 0;
        this.isBuffering = false;
        BufferAllocator bufferAllocator = this.allocator;
        synchronized (bufferAllocator) {
            bufferAllocator.setTarget(0);
        }
    }

    @Override
    public final long getBackBufferDurationUs() {
        return 0L;
    }

    @Override
    public final boolean shouldContinueLoading(LoadState loadState) {
        int i;
        long j = loadState.bufferedDurationUs;
        if (j > this.maxBufferUs) {
            i = 0;
        } else {
            // 0 means above maxBufferUs, 2 below minBufferUs, and 1 in between; with the defaults,
            // 20000000 buffered gives 1.
            i = j < this.minBufferUs ? 2 : 1;
        }
        BufferAllocator bufferAllocator = this.allocator;
        int allocatedBytes;
        synchronized (bufferAllocator) {
            allocatedBytes = bufferAllocator.allocatedCount * 65536;
        }
        int i2 = this.targetBufferSize;
        // Below the minimum, loading always goes on. In the middle band it goes on only while
        // already buffering and while allocated bytes (allocations times 65536, e.g. 100 gives
        // 6553600) stay under the target.
        boolean z = i == 2 || (i == 1 && this.isBuffering && allocatedBytes < i2);
        this.isBuffering = z;
        return z;
    }

    @Override
    public final boolean shouldStartPlayback(LoadState loadState) {
        long j;
        if (loadState.playing) {
            j = this.bufferForPlaybackAfterRebufferUs;
        } else {
            j = this.bufferForPlaybackUs;
        }
        // A playing state uses the larger rebuffer threshold, and a threshold of zero or less
        // allows playback at once.
        return j <= 0 || loadState.bufferedDurationUs >= j;
    }
}
