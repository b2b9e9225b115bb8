/*
 * Smooth scroller whose per-pixel speed value shrinks as screen density grows.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

public final class PixelSpeedScroller extends SmoothScrollerBase {
    public PixelSpeedScroller(Context context) {
        super(context);
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // For example, 100 / 400 dpi gives 0.25, and 100 / 200 dpi gives 0.5.
        return 100.0f / displayMetrics.densityDpi;
    }
}
