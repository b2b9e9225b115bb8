/*
 * Captures an ad image's drawable, URI, scale, width and height from an AdState once, in the
 * constructor, and serves them from final fields afterward. Each remote read is guarded
 * separately, so a RemoteException is logged and leaves only that value at its default while the
 * rest are still read. Getters never call the delegate again.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;

public final class NativeAdImageWrapper extends AdImage {
    public final AdState delegate;
    public final Drawable drawable;
    public final Uri uri;
    public final double scale;
    public final int width;
    public final int height;

    public NativeAdImageWrapper(AdState delegate) {
        this.delegate = delegate;
        Drawable drawable = null;
        try {
            StatusInfo statusInfo = delegate.getDrawableWrapper();
            if (statusInfo != null) {
                // The drawable arrives wrapped in a StatusInfo and is unwrapped and cast; a null
                // wrapper leaves the drawable null.
                drawable = (Drawable) WrapperUtils.unwrap(statusInfo);
            }
        } catch (RemoteException e) {
            Logger2.error("", e);
        }

        this.drawable = drawable;

        Uri uri = null;
        try {
            uri = delegate.getUri();
        } catch (RemoteException e) {
            Logger2.error("", e);
        }

        this.uri = uri;

        // Defaults kept when a remote call fails: scale 1.0, and -1 for width and height.
        double scale = 1.0;
        try {
            scale = delegate.getScale();
        } catch (RemoteException e) {
            Logger2.error("", e);
        }

        this.scale = scale;

        int width = -1;
        try {
            width = delegate.getWidth();
        } catch (RemoteException e) {
            Logger2.error("", e);
        }
        this.width = width;

        int height = -1;

        try {
            height = delegate.getHeight();
        } catch (RemoteException e) {
            Logger2.error("", e);
        }

        this.height = height;
    }

    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public final double getScale() {
        return this.scale;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }
}
