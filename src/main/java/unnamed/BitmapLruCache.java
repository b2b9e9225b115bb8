/*
 * LRU cache of Bitmaps keyed by String whose entry size is the bitmap's byte count, so maxSize is
 * a byte budget rather than an entry count.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapLruCache extends LruCache {
    @Override
    public final int sizeOf(Object keyObject, Object valueObject) {
        String key = (String) keyObject;
        Bitmap value = (Bitmap) valueObject;
        Intrinsics.checkNotNull(key, "key");
        Intrinsics.checkNotNull(value, "value");
        return value.getByteCount();
    }

    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }
}
