/*
 * Layout-change listener that forwards the changed view to its cache entry's handleLayout and
 * reports any Throwable through ErrorReporter.
 */
package unnamed;

import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final CacheEntry viewHandler;

    public LayoutChangeListener(CacheEntry viewHandler) {
        this.viewHandler = viewHandler;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        try {
            this.viewHandler.handleLayout(v);
        } catch (Throwable t) {
            ErrorReporter.report(t, StringFog.decrypt("", ""), false, StringFog.decrypt("", ""));
        }
    }
}
