/*
 * Estimates a frame rate from a stream of frame timestamps and tells a listener only when the
 * estimate changes enough. addSample feeds each new timestamp into the current sample window;
 * while that window is not full, samples also build a candidate window that replaces the current
 * one once it fills. notifyIfChanged derives the rate as 1e9 divided by the current window's
 * average interval and filters small changes, with -1 meaning no estimate.
 */
package unnamed;

public final class FrameRateTracker {
    public SampleWindow currentWindow;
    public long frameCount;
    public final RateListener listener;
    public long lastTimeUs;
    public SampleWindow nextWindow;
    public float rate;
    public float reportedRate;
    public boolean switching;
    public int unstableCount;

    public FrameRateTracker(RateListener listener) {
        this.listener = listener;
        this.currentWindow = new SampleWindow();
        this.nextWindow = new SampleWindow();
        // Sentinel for no previous timestamp; while it holds, a sample never seeds the candidate
        // window.
        this.lastTimeUs = -9223372036854775807L;
        this.rate = -1.0f;
        this.reportedRate = -1.0f;
    }

    public final void addSample(long frameTimeUs) {
        // A repeated timestamp is dropped entirely, counting neither as a frame nor as an
        // interval.
        if (frameTimeUs == this.lastTimeUs) return;
        this.frameCount++;
        this.currentWindow.add(frameTimeUs);
        if (this.currentWindow.isFull()) {
            this.switching = false;
        } else if (this.lastTimeUs != -9223372036854775807L) {
            if (this.switching) {
                SampleWindow next = this.nextWindow;
                long nextHead = next.head;
                // The candidate restarts from the previous timestamp only when the flag of its
                // newest slot in the 15-slot ring, at index (head-1) mod 15, is set; an empty
                // candidate (head 0) is kept.
                if ((nextHead == 0L ? false : next.filled[(int) ((nextHead + -1) % 15)])) {
                    this.nextWindow.clear();
                    this.nextWindow.add(this.lastTimeUs);
                }
            } else {
                this.nextWindow.clear();
                this.nextWindow.add(this.lastTimeUs);
            }
            this.switching = true;
            this.nextWindow.add(frameTimeUs);
        }
        if (this.switching && this.nextWindow.isFull()) {
            SampleWindow temp = this.currentWindow;
            this.currentWindow = this.nextWindow;
            this.nextWindow = temp;
            this.switching = false;
        }
        this.lastTimeUs = frameTimeUs;
        // Counts consecutive samples taken while the current window is not full, resetting to 0
        // once it fills.
        this.unstableCount = this.currentWindow.isFull() ? 0 : this.unstableCount + 1;
        notifyIfChanged();
    }

    public final long getAverageInterval() {
        if (this.currentWindow.isFull()) {
            SampleWindow window = this.currentWindow;
            if (window.count == 0) return 0L;
            return window.sum / window.count;
        }
        return -9223372036854775807L;
    }

    public final void notifyIfChanged() {
        boolean full = this.currentWindow.isFull();
        float newRate;
        if (full) {
            SampleWindow window = this.currentWindow;
            long avg = window.count == 0 ? 0L : window.sum / window.count;
            newRate = (float) (1.0E9 / avg);
        } else {
            newRate = this.rate;
        }
        if (newRate == this.reportedRate) return;
        if (newRate == -1.0f || this.reportedRate == -1.0f) {
            // Dropping to no estimate (-1) waits for 30 consecutive unfull samples; moving from -1
            // to a real rate is reported at once.
            if (newRate == -1.0f && this.unstableCount < 30) return;
        } else {
            boolean canEstimate = full && this.currentWindow.sum >= 5000000000L;
            // With a full window summing at least 5e9 a change of 0.1 is reported, otherwise it
            // takes 1.0; e.g. an average of 16,666,666 gives about 60.0, and a later 60.05 against
            // a reported 60.0 is ignored.
            float threshold = canEstimate ? 0.1f : 1.0f;
            if (!(Math.abs(newRate - this.reportedRate) >= threshold)) return;
        }
        this.reportedRate = newRate;
        this.listener.onRateChanged(newRate);
    }
}
