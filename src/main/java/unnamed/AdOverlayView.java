/*
 * Contract for an ad overlay bound to ad data through a weak context reference, which can be
 * restyled, shown, hidden and dismissed.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.lang.ref.WeakReference;

public interface AdOverlayView extends AdComponent {
    void attachTarget(Object adData, WeakReference contextRef, boolean isFallback);
    View getAnchorView();
    void setOverlayBackground(Drawable background);
    void setOverlayVisible(boolean visible);
    void hideAdView();
    void dismiss();
}
