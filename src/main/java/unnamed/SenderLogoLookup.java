package unnamed;

import android.graphics.Bitmap;
import android.os.Looper;

/**
 * A sender's logo for a new-mail notification, from the sender-logo cache (moved out of the
 * notification, which draws the sender's letter when there is none).
 */
public final class SenderLogoLookup {
    private SenderLogoLookup() {
    }

    /** The cached logo of the address's host, or null (a load then starts for next time). */
    public static Bitmap cachedLogo(String str3) {
        SenderLogoCache senderLogoCache = SenderLogoCache.INSTANCE;

        String strNormalizeAddress = AddressKeyHelper.normalizeAddress(str3);

        Bitmap bitmap2;
        if (strNormalizeAddress != null) {
            bitmap2 = (Bitmap) SenderLogoCache.INSTANCE.getMemoryCache().get(strNormalizeAddress);
            if (bitmap2 == null) {
                // On the main thread only a prefetch is started, so no disk read happens there.
                // Other threads try the disk copy first.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    SenderLogoCache.INSTANCE.prefetch(strNormalizeAddress);
                } else {
                    Bitmap bitmapLoadFromDisk = SenderLogoCache.INSTANCE.loadFromDisk(strNormalizeAddress);
                    if (bitmapLoadFromDisk != null) {
                        bitmap2 = bitmapLoadFromDisk;
                    } else {
                        SenderLogoCache.INSTANCE.prefetch(strNormalizeAddress);
                    }
                }
            }
        } else {
            bitmap2 = null;
        }
        return bitmap2;
    }
}
