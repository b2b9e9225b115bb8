/*
 * Layout-change listener that, on each layout of the view it is attached to, calls
 * TouchOverlayManager.lastTouch again for the stored container and passes itself along. It returns
 * early once the shared SdkState is stopped, checking that flag under the state's lock. Any
 * throwable from lastTouch is reported rather than thrown.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class LayoutRetryListener implements View.OnLayoutChangeListener {
    public final TouchOverlayManager adsManager;
    public final ViewGroup container;

    @Override
    public final void onLayoutChange(final View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        final SdkState state = SdkState.getInstance();
        synchronized(state) {
            if (state.stopped) {
                return;
            }
        }

        try {
            TouchOverlayManager.lastTouch(this.adsManager, this.container, this);
        } catch (Throwable e) {
            ErrorReporter.report(e, StringFog.decrypt("", ""), false, StringFog.decrypt("", ""));
        }

    }

    public LayoutRetryListener(final TouchOverlayManager adsManager, final ViewGroup container) {
        this.adsManager = adsManager;
        this.container = container;
    }
}
