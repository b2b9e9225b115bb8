/*
 * Marks a RemoteConfigFetcher as released while holding the fetcher's own lock, then calls its
 * update after the lock is let go, so update runs without that monitor held.
 */
package unnamed;

public final class LockedReleaser {
    public final RemoteConfigFetcher target;

    public LockedReleaser(RemoteConfigFetcher remoteConfigFetcher) {
        this.target = remoteConfigFetcher;
    }

    public final void release() {
        RemoteConfigFetcher remoteConfigFetcher = this.target;
        synchronized (remoteConfigFetcher) {
            remoteConfigFetcher.released = true;
        }
        remoteConfigFetcher.update();
    }
}
