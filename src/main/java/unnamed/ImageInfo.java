package unnamed;

/** An image's size in pixels, read from its header (DrawableUtils.readImageInfo). */
public final class ImageInfo {
    public final int width;
    public final int height;

    public ImageInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The shorter side, which grades a sender's logo. */
    public int minDimension() {
        return Math.min(width, height);
    }
}
