/*
 * Mutable holder for one media file's details plus selection and video flags, with no behaviour of
 * its own.
 */
package unnamed;

public final class MediaInfo {
    public String title;
    public String path;
    public String mimeType;
    public long size;
    public long duration;
    public long dateAdded;
    public boolean isSelected;
    public boolean isVideo;
}
