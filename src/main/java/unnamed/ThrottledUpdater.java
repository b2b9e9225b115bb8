/*
 * Detects stalled playback. While playing, each update() call takes a snapshot of the period uid,
 * ad indices and position, and every new snapshot restarts message 2 on the handler with delayMs.
 * When the same snapshot is still seen delayMs or more after it was taken, a PlaybackFailure
 * carrying a StuckTimeout goes to the host's player.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Objects;

public final class ThrottledUpdater {
    public final int delayMs;
    public final ComponentBundle holder;
    public boolean pending;
    public long lastRealtime;
    public Object lastValue;
    public int lastState;
    public int lastCount;
    public long lastPosition;

    public ThrottledUpdater(ComponentBundle holder, int delayMs) {
        this.holder = holder;
        this.delayMs = delayMs;
    }

    public final void update() {
        Engine user = (Engine) this.holder.engine;
        Handler2 keyguard = (Handler2) this.holder.handler;
        // Outside active playback, any scheduled message 2 is cancelled and pending is cleared, so
        // resuming starts a fresh snapshot.
        if (user.getPlaybackState() != 3 || !user.getPlayWhenReady() || user.getSuppressionReason() != 0) {
            if (this.pending) {
                keyguard.removeMessages(2);
            }
            this.pending = false;
            return;
        }
        BaseTimeline timeline = user.getTimeline();
        Object periodUid = timeline.isEmpty() ? null : timeline.getUidOfPeriod(user.getPeriodIndex());
        int state = user.getAdGroupIndex();
        int count = user.getAdIndex();
        long position = user.getPosition();
        if (periodUid != null && state == -1) {
            timeline.getPeriodByUid(periodUid, (PeriodHolder) this.holder.period);
            position -= ThreadNames.usToMs(0);
            state = -1;
        }
        long now = SystemClock.elapsedRealtime();
        int delay = this.delayMs;
        if (!this.pending || !Objects.equals(periodUid, this.lastValue) || state != this.lastState || count != this.lastCount || position != this.lastPosition) {
            this.pending = true;
            this.lastRealtime = now;
            this.lastValue = periodUid;
            this.lastState = state;
            this.lastCount = count;
            this.lastPosition = position;
            keyguard.removeMessages(2);
            keyguard.handler.sendEmptyMessageDelayed(2, delay);
            return;
        }
        // Example with delayMs 5000: a snapshot taken at 10000 ms and seen unchanged at 15000 ms
        // reports a failure. Because the snapshot and its time are kept, each later unchanged call
        // reports again.
        if (now - this.lastRealtime >= delay) {
            ServiceHost serviceHost = (ServiceHost) this.holder.host;
            StuckTimeout timeoutCause = new StuckTimeout(2, delay);
            PlaybackFailure failure = new PlaybackFailure(2, timeoutCause, 1003);
            serviceHost.player.reportFailure(failure);
        }
    }
}
