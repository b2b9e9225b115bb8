/*
 * Media item holding a URL, a duration in milliseconds and a MediaSource that also serves as its
 * tag. getDataSource builds a ContentDescriptor from the URL through DialogHelper.fromString, or
 * returns null when the URL is null.
 */
package unnamed;

public final class MediaRecord extends MediaItem2 {
    public final long durationMillis;
    public final MediaSource source;
    public final String url;

    public MediaRecord(String url, long durationMs, MediaSource source) {
        this.url = url;
        this.durationMillis = durationMs;
        this.source = source;
    }

    @Override
    public final long getDurationMillis() {
        return this.durationMillis;
    }

    @Override
    public final ContentDescriptor getDataSource() {
        String url = this.url;
        if (url != null) {
            LogTag logTag = ContentDescriptor.LOG_TAG;
            return DialogHelper.fromString(url);
        }
        return null;
    }

    @Override
    public final TagSource getTag() {
        return this.source;
    }
}
