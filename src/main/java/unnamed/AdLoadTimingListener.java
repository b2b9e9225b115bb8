/*
 * Records ad timing milestones into a shared AdTimingRecord as ad callbacks arrive: request start,
 * impression, clicks and returns, close, and error counts. Times come from
 * SystemClock.elapsedRealtime, so they are monotonic since boot. Close, impression-time, click and
 * return milestones are ignored until requestTime leaves -1. After the request start, impression,
 * click and return milestones, AdTimingTracker.update is called with the record. Locks are taken
 * record first, then tracker, then stats, and new code must keep that order.
 */
package unnamed;

import android.os.SystemClock;

import java.util.LinkedList;

public final class AdLoadTimingListener implements AdEventListener, AdClickListener, AdImpressionListener, AdLoadListener, AdRequestListener, AdStateListener {
    public final ElapsedClock cache;
    /**
     * Shared mutable record; every write to it in this class happens under record.lock.
     */
    public final AdTimingRecord timing;

    public AdLoadTimingListener(ElapsedClock cache, AdTimingRecord timing) {
        this.cache = cache;
        this.timing = timing;
    }

    @Override
    public final void onOpened() {
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {
    }

    @Override
    public final void onRequestStarted(AdRequestParams request) {
        this.cache.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        AdTimingRecord record = this.timing;
        synchronized (record.lock) {
            // Stamped unconditionally, so a later request overwrites the earlier time.
            record.requestTime = elapsedRealtime;
            long requestTime = record.requestTime;
            if (requestTime != -1) {
                record.tracker.update(record);
            }
        }
    }

    @Override
    public final void onResult(AdOutcome outcome) {
    }

    @Override
    public final void onStarted() {
    }

    @Override
    public final void onPaused() {
    }

    @Override
    public final void onClosed() {
        AdTimingRecord record = this.timing;
        synchronized (record.lock) {
            // Close is only timed once a request started; each close overwrites closeTime with the
            // latest time.
            if (record.requestTime != -1) {
                record.clock.getClass();
                record.closeTime = SystemClock.elapsedRealtime();
            }
        }
    }

    @Override
    public final void onImpression() {
        AdTimingRecord record = this.timing;
        synchronized (record.lock) {
            // Only the first impression after the request is timed; later ones leave
            // impressionTime alone.
            if (record.requestTime != -1 && record.impressionTime == -1) {
                record.clock.getClass();
                record.impressionTime = SystemClock.elapsedRealtime();
                record.tracker.update(record);
            }
            // The impression counter increments on every call, even before a request and for
            // repeat impressions.
            AdTimingTracker tracker = record.tracker;
            synchronized (tracker.lock) {
                AdStats stats = tracker.stats;
                synchronized (stats.lock) {
                    stats.impressions++;
                }
            }
        }
    }

    @Override
    public final void onFailed(AdFailure failure) {
        AdTimingRecord record = this.timing;
        synchronized (record.lock) {
            AdTimingTracker tracker = record.tracker;
            synchronized (tracker.lock) {
                // Failures are only counted; no timestamp is recorded.
                tracker.stats.recordError();
            }
        }
    }

    @Override
    public final void onShowFailed(AdFailure failure) {
    }

    @Override
    public final void onAdClicked() {
        AdTimingRecord record = this.timing;
        synchronized (record.lock) {
            // A click before any request is dropped entirely, stats included.
            if (record.requestTime != -1) {
                // Each click gets its own ClickTiming, appended so the newest is always last in
                // clicks.
                ClickTiming click = new ClickTiming(record);
                click.record.clock.getClass();
                click.startTime = SystemClock.elapsedRealtime();
                record.clicks.add(click);
                record.clickCount++;
                AdTimingTracker tracker = record.tracker;
                synchronized (tracker.lock) {
                    AdStats stats = tracker.stats;
                    synchronized (stats.lock) {
                        stats.clicks++;
                    }
                }
                // The tracker sees the record only after the click is listed and counted.
                tracker.update(record);
            }
        }
    }

    @Override
    public final void onReturned() {
        AdTimingRecord record = this.timing;
        synchronized (record.lock) {
            if (record.requestTime != -1) {
                LinkedList clicks = record.clicks;
                if (!clicks.isEmpty()) {
                    // Only the most recent click is closed: with clicks A then B and no return
                    // between, one return ends B and A keeps endTime -1.
                    ClickTiming click = (ClickTiming) clicks.getLast();
                    if (click.endTime == -1) {
                        click.record.clock.getClass();
                        click.endTime = SystemClock.elapsedRealtime();
                        record.tracker.update(record);
                    }
                }
            }
        }
    }

    @Override
    public final void onStopped() {
    }

    @Override
    public final void onResumed() {
    }

    @Override
    public final void onEvent(AdEventItem item, String type, String value) {
    }

    @Override
    public final void onError(AdFailure failure) {
        AdTimingRecord record = this.timing;
        synchronized (record.lock) {
            AdTimingTracker tracker = record.tracker;
            synchronized (tracker.lock) {
                // Counted the same way as onFailed.
                tracker.stats.recordError();
            }
        }
    }
}
